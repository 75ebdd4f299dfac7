/*
 * Holds stateless helpers shared across the app: relative-time text, logging, hashing, color and
 * map-feature property parsing, UTC timestamp parsing and date display, questionnaire value range
 * checks, and writing tasks into the device calendar. Timestamp helpers all parse the same
 * "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" UTC pattern. Date display reuses getDateOrder to choose between
 * day-first and month-first text. addEventToCalendar drives the calendar path, calling
 * getCalendarId for the target calendar and buildRecurrenceRule for the RRULE before one
 * content-provider insert.
 */
package si.garratia.praectice.utils

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.graphics.Color
import android.provider.CalendarContract
import android.util.Log
import android.widget.Toast

import java.security.MessageDigest
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import org.maplibre.geojson.Feature

import si.garratia.praectice.R
import si.garratia.praectice.ui.data.questionnaire.VariableUiData
import si.garratia.praectice.ui.data.questionnaire.types.VariableType
import si.garratia.praectice.ui.data.tasks.TaskUiData

object Utils {

    /**
     * Splits the elapsed time into whole days, leftover hours and leftover minutes, and joins the
     * non-zero parts with single spaces. For example, 26 h 5 min ago gives days 1, hours 2,
     * minutes 5, so the text is 1, time_day, " 2", time_hour, " 5", time_min, wrapped in
     * item_updated. Anything under one minute gives item_updated_now.
     */
    fun getTimeAgo(context: Context, timeResponse: Long): String {
        val diff = System.currentTimeMillis() - timeResponse

        val diffInDays = TimeUnit.MILLISECONDS.toDays(diff)
        // Subtracting whole days keeps hours in 0..23 for a non-negative difference, and minutes
        // below are likewise kept in 0..59.
        val diffInHr = TimeUnit.MILLISECONDS.toHours(diff) - (24 * diffInDays)
        val diffInMn = TimeUnit.MILLISECONDS.toMinutes(diff) - (60 * diffInHr) - (24 * diffInDays * 60)

        return if (diffInDays == 0L && diffInHr == 0L && diffInMn == 0L) {
            context.getString(R.string.item_updated_now)
        } else {
            val result = StringBuilder()

            if (diffInDays > 1) {
                result.append(diffInDays)
                result.append(context.getString(R.string.time_days))
            } else if(diffInDays == 1L) {
                result.append(diffInDays).append(context.getString(R.string.time_day))
            }

            if (diffInHr > 0) {
                if (diffInDays > 0) {
                    result.append(" ")
                }
                result.append(diffInHr).append(context.getString(R.string.time_hour))
            }

            if (diffInMn > 0) {
                if (diffInHr > 0) {
                    result.append(" ")
                } else if (diffInDays > 0) {
                    result.append(" ")
                }
                result.append(diffInMn).append(context.getString(R.string.time_min))
            }
            context.getString(R.string.item_updated, result.toString())
        }
    }

    /**
     * Logs a failure under tag: the message, then the error.
     */
    fun logError(e: Throwable, message: StringBuilder, tag: String) {
        // append mutates the caller's StringBuilder, so the error text stays in that builder after
        // the call.
        Log.e(tag, message.append(e).toString())
    }

    fun logDebug(message: String) {
        Log.d("Praectice", message)
    }

    @OptIn(ExperimentalStdlibApi::class)
    fun sha256Hex(input: String): String {
        // toByteArray encodes with UTF-8, and the 32-byte digest becomes a 64-character lowercase
        // hex string.
        val bytes = MessageDigest.getInstance("SHA-256").digest(input.toByteArray())
        return bytes.toHexString()
    }

    /**
     * Null or unparseable input returns Color.BLACK instead of throwing. For a 9-character value,
     * "#11223344" becomes "#44112233". Other lengths go to Color.parseColor unchanged, so they
     * must already be in Android's #RRGGBB or #AARRGGBB form.
     */
    fun parseColorRGBA(color: String?): Int {
        if (color == null) {
            return Color.BLACK
        }

        return try {
            if (color.length == 9) {
                // #RRGGBBAA is reordered to Android's #AARRGGBB
                val alpha = color.substring(color.lastIndex - 1, color.length)
                val rgb = color.substring(1, color.lastIndex - 1)
                Color.parseColor("#$alpha$rgb")
            } else {
                Color.parseColor(color)
            }
        } catch (e: Throwable) {
            Log.e("Utils", "parseColorRGBA: $e")
            Color.BLACK
        }
    }

    /**
     * Reads only the "Enabled" property. A missing property, or one that cannot be read as a
     * boolean, yields false.
     */
    fun getBooleanProperty(feature: Feature): Boolean {
        feature.getProperty("Enabled")?.let { property ->
            try {
                return property.asBoolean
            } catch (e: Throwable) {
                Log.e("getBooleanProperty", "error: $e")
            }
        }
        return false
    }

    /**
     * A missing property, or one whose asString throws, yields null. The error is logged, not
     * rethrown.
     */
    fun getStringProperty(propertyName: String, feature: Feature): String? {
        feature.getProperty(propertyName)?.let { property ->
            try {
                return property.asString
            } catch (e: Throwable) {
                Log.e("getStringProperty", "error: $e")
            }
        }
        return null
    }

    /**
     * Returns epoch milliseconds for a UTC string with milliseconds and a literal Z. Null input or
     * any text that does not match the pattern returns null. The Calendar step sets and reads back
     * the same instant, so the result equals parsed.time.
     */
    fun stringToTimestamp(timestamp: String?): Long? {
        return if (timestamp != null) {
            val timezone = TimeZone.getTimeZone("UTC")
            val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            formatter.timeZone = timezone

            try {
                val parsed = formatter.parse(timestamp)
                if(parsed != null) {
                    Calendar.getInstance(timezone).let { calendar ->
                        calendar.time = parsed
                        return calendar.time.time
                    }
                } else {
                    return null
                }
            } catch (e: Throwable) {
                Log.e("Utils", "stringToTimestampInternal: $e")
                return null
            }
        } else {
            return null
        }
    }

    /**
     * The uppercased result is a letter order such as "DMY", "MDY" or "YMD". Any exception,
     * including a locale whose short format is not a SimpleDateFormat, falls back to "DMY".
     */
    fun getDateOrder(locale: Locale?): String {
        try {
            val simpleDateFormat = DateFormat.getDateInstance(DateFormat.SHORT, locale) as SimpleDateFormat
            // Keeps only the first of each d/M/y run, e.g. "dd.MM.yy" -> "dMy"
            val datePattern = simpleDateFormat.toPattern().replace("[^dMy]|(?<=(.))\\1".toRegex(), "")
            return datePattern.uppercase(Locale.getDefault())
        } catch (e: Throwable) {
            return "DMY"
        }
    }

    /**
     * A null formatter means the shared UTC ISO pattern is used. Parsing is in that formatter's
     * zone, but the fields are read through Calendar.getInstance() in the device's default zone.
     * Null input or a parse failure gives "".
     */
    fun getDateTimeString(timestamp: String?, formatter: SimpleDateFormat?, dateOrder: String?): String {
        if (timestamp != null) {
            val formatterToUse: SimpleDateFormat
            if (formatter == null) {
                val timezone = TimeZone.getTimeZone("UTC")
                val newFormatter =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
                newFormatter.timeZone = timezone

                formatterToUse = newFormatter
            } else {
                formatterToUse = formatter
            }

            try {
                val date = formatterToUse.parse(timestamp)

                if (date != null) {
                    Calendar.getInstance().let { cal ->
                        cal.time = date

                        val dateOrderToUse = dateOrder ?: getDateOrder(Locale.getDefault())

                        val year = cal.get(Calendar.YEAR)
                        val month = cal.get(Calendar.MONTH) + 1
                        val day = cal.get(Calendar.DAY_OF_MONTH)
                        val hour = cal.get(Calendar.HOUR_OF_DAY)
                        val minute = cal.get(Calendar.MINUTE)

                        // Only "DMY" puts the day first. Every other order, "YMD" included, prints
                        // month.day.year, so day 5 of month 3 at 14:07 prints "05.03.<year>,
                        // 14:07" or "03.05.<year>, 14:07".
                        return if (dateOrderToUse == "DMY") {
                            String.format("%02d.%02d.%d, %02d:%02d", day, month, year, hour, minute)
                        } else {
                            String.format("%02d.%02d.%d, %02d:%02d", month, day, year, hour, minute)
                        }
                    }
                }
            } catch (e: Throwable) {
                Log.e("Utils", "getDateTimeString: $e")
            }
        }
        return ""
    }

    /**
     * Works like getDateTimeString with the default formatter, but always uses the device locale's
     * order. It also returns the instant in milliseconds, so callers can sort by it. Null or
     * unparseable input returns ("", -1L), so -1 marks a failed parse.
     */
    fun getDateTimePair(timestamp: String?): Pair<String,Long> {
            if (timestamp != null) {

                val timezone = TimeZone.getTimeZone("UTC")
                val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
                formatter.timeZone = timezone

                try {
                    val date = formatter.parse(timestamp)

                    if (date != null) {
                        Calendar.getInstance().let { cal ->
                            cal.time = date
                            val locale = Locale.getDefault()

                            val dateOrderToUse = getDateOrder(locale)


                            val year = cal.get(Calendar.YEAR)
                            val month = cal.get(Calendar.MONTH) + 1
                            val day = cal.get(Calendar.DAY_OF_MONTH)
                            val hour = cal.get(Calendar.HOUR_OF_DAY)
                            val minute = cal.get(Calendar.MINUTE)

                            val dateString = if (dateOrderToUse == "DMY") {
                                String.format("%02d.%02d.%d, %02d:%02d", day, month, year, hour, minute)
                            } else {
                                String.format("%02d.%02d.%d, %02d:%02d", month, day, year, hour, minute)
                            }

                            return Pair(dateString, cal.timeInMillis)
                        }
                    }
                } catch (e: Throwable) {
                    Log.e("Utils", "getDateTimeString: $e")
                }
            }
            return Pair("", -1L)
    }

    fun showToast(message: String) {
        // Uses splitties' application context, so callers need no Context of their own.
        Toast.makeText(splitties.init.appCtx, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * With no limit, any non-empty value passes. With a limit, a bound left null counts as 0.0.
     * Integer types parse as Long, so "3.5" fails. Numeric types parse as Double, so with min 1
     * and max 10, "10.0" passes and "10.5" fails. Types other than these four pass even when
     * empty.
     */
    fun isValueInRange(variable: VariableUiData, value: String): Boolean {
        if (variable.hasLimit()) {
            var min = 0.0
            var max = 0.0

            if (variable.minValue != null) {
                min = variable.minValue
            }

            if (variable.maxValue != null) {
                max = variable.maxValue
            }

            when (variable.variableType) {
                VariableType.Integer, VariableType.IntegerArray -> {
                    return if (value.isNotEmpty()) {
                        val valueToCheck = value.toLongOrNull()
                        if (valueToCheck != null) {
                            min <= valueToCheck
                                    && valueToCheck <= max
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                }

                VariableType.Numeric, VariableType.NumericArray -> {
                    return if (value.isNotEmpty()) {
                        val valueToCheck = value.toDoubleOrNull()
                        if (valueToCheck != null) {
                            min <= valueToCheck
                                    && valueToCheck <= max
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                }

                else -> {}
            }
        } else {
            return value.isNotEmpty()
        }
        return true
    }

    /**
     * Returns true once insert returns without throwing, and the returned Uri is not examined. A
     * task whose event is null starts from now in the first line, but then fails at event!!, so it
     * ends in the catch and returns false.
     */
    fun addEventToCalendar(context: Context, event: TaskUiData): Boolean {
        try {

            val startsAt = event.event?.dateFrom ?: System.currentTimeMillis()

            // May be null when no calendar is found, and the null is still put as CALENDAR_ID.
            val calId = getCalendarId(context)
            val values = ContentValues().apply {
                put(CalendarContract.Events.CALENDAR_ID, calId)
                put(CalendarContract.Events.TITLE, event.taskName)
                put(CalendarContract.Events.DESCRIPTION, event.taskDescription)
                put(CalendarContract.Events.DTSTART, startsAt)
                // A recurring event uses DURATION instead of DTEND, and "PT1H" sets each
                // occurrence to one hour.
                put(CalendarContract.Events.DURATION, "PT1H")
                put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
                put(CalendarContract.Events.RRULE, buildRecurrenceRule(event))
                if (event.event!!.isAllDay) {
                    put(CalendarContract.Events.ALL_DAY, 1)
                }
            }

            context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)
            return true
        } catch (e: Throwable) {
            Log.e("Praectice", "addEventToCalendar, error: ${e}")
        }
        return false
    }

    @SuppressLint("SimpleDateFormat")
    fun buildRecurrenceRule(event: TaskUiData): String {
        val weekday = when {
            event.recurrence!!.recursOnMonday -> "MO"
            event.recurrence.recursOnTuesday -> "TU"
            event.recurrence.recursOnWednesday -> "WE"
            event.recurrence.recursOnThursday -> "TH"
            event.recurrence.recursOnFriday -> "FR"
            event.recurrence.recursOnSaturday -> "SA"
            event.recurrence.recursOnSunday -> "SU"
            else -> {
                "MO"
            }
        }

        // With no end date, the rule ends one hour from now, matching the one-hour duration.
        val untilMillis = event.event?.dateTo ?: (System.currentTimeMillis() + (1000 * 60 * 60))

        val calendar = Calendar.getInstance().also {
            it.timeInMillis = untilMillis
        }

        val formatter = SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.getDefault())
        // UNTIL is written in UTC with a trailing Z, as RFC 5545 requires for a UTC end time.
        formatter.timeZone = TimeZone.getTimeZone("UTC")

        val until = formatter.format(calendar.time)

        return "FREQ=${event.recurrence.resolution.uppercase()};INTERVAL=${event.recurrence.amount};" +
                "BYDAY=$weekday;UNTIL=$until"
    }

    @SuppressLint("MissingPermission")
    fun getCalendarId(context: Context): Long? {
        try {
            val calendarProjection = arrayOf(
                CalendarContract.Calendars._ID,
                CalendarContract.Calendars.ACCOUNT_NAME
            )
            context.contentResolver.query(
                CalendarContract.Calendars.CONTENT_URI,
                calendarProjection,
                null,
                null,
                null
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    return cursor.getLong(cursor.getColumnIndex(CalendarContract.Calendars._ID))
                }
            }
        } catch (e: Throwable) {
            Log.e("Praectice", "getCalendarId, error: $e")
        }
        return null
    }
}

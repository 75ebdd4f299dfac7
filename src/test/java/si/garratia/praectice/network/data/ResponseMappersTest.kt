/*
 * Reads JSON strings into the app's response classes with Moshi, then runs the mappers, imported
 * under aliases, to check the values and fallbacks they produce. One test builds Retrofit with
 * NullOnEmptyConverterFactory ahead of the Moshi converter and asks it directly for a body
 * converter. No request is sent anywhere, and Robolectric serves only as the runner.
 */
package si.garratia.praectice.network.data

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import si.garratia.praectice.network.retrofit.NullOnEmptyConverterFactory
import si.garratia.praectice.network.data.indicators.FindRangeRespData
import si.garratia.praectice.network.data.indicators.alarms.IndicatorAlarmRespData
import si.garratia.praectice.network.data.quiestionnaire.QuestionnaireInstanceRespData
import si.garratia.praectice.network.data.tasks.TaskRespData
import si.garratia.praectice.network.data.tasks.calendar.TaskCalendarRespData
import si.garratia.praectice.ui.data.home.iot.SeverityDef
import si.garratia.praectice.ui.data.questionnaire.QuestionnaireStatus
import si.garratia.praectice.network.data.indicators.alarms.toUiData as alarmToUiData
import si.garratia.praectice.network.data.indicators.toUiData as rangeToUiData
import si.garratia.praectice.network.data.quiestionnaire.toUiData as instanceToUiData
import si.garratia.praectice.network.data.tasks.calendar.toUiData as calendarToUiData
import si.garratia.praectice.network.data.tasks.toDatabaseData as taskToDatabaseData

/** The backend's JSON, read as the app reads it, through the mappers to what the screens and the cache get. */
@RunWith(RobolectricTestRunner::class)
class ResponseMappersTest {

    /**
     * Uses reflection-based Kotlin adapters, so the response classes need no generated adapters.
     */
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    /**
     * Reified, so the class comes from the call's type argument. A JSON null fails at the !! with
     * a NullPointerException.
     */
    private inline fun <reified T> read(json: String): T = moshi.adapter(T::class.java).fromJson(json)!!

    @Test
    fun rangeTakesTheFirstIndicatorAndTheLastScopeOfEachSeverity() {
        // Two indicators, then two Warning scopes followed by a Critical one.
        val range = read<FindRangeRespData>(
            """{"indicators":[{"property":{"minValue":2.0,"maxValue":40.0},
                 "ranges":[{"scopeKey":"Warning","lowValue":30.0,"highValue":35.0,"solution":"Shade"}]},
                {"property":{"minValue":-100.0,"maxValue":100.0}}],
               "scopes":[{"scopeKey":"Warning","color":"#FFFF00FF","score":1.0,"isAlert":false},
                {"scopeKey":"Warning","color":"#FF8000FF","score":2.0,"isAlert":true},
                {"scopeKey":"Critical","color":"#FF0000FF"}]}"""
        ).rangeToUiData()
        // Min and max come from the first indicator's property only. The second indicator's -100
        // to 100 is ignored.
        assertEquals(2f, range.minValue)
        assertEquals(40f, range.maxValue)
        // The later Warning scope wins: score 2, alerting, and a colour of #FF8000FF read with its
        // trailing alpha moved to the front, giving 0xFFFF8000.
        assertEquals(2f, range.getSeverity(SeverityDef.Warning).score)
        assertTrue(range.getSeverity(SeverityDef.Warning).isAlert)
        assertEquals(0xFFFF8000.toInt(), range.getSeverity(SeverityDef.Warning).color)
        // The Critical scope has no isAlert in the JSON, so it reads as false.
        assertFalse(range.getSeverity(SeverityDef.Critical).isAlert)
        assertEquals(SeverityDef.Warning, range.ranges.single().severity)
        assertEquals("Shade", range.ranges.single().solution)

        // No indicators and null scopes give the default range of -1 to 1. Asking for any severity
        // then yields a Normal entry.
        val empty = read<FindRangeRespData>("""{"indicators":[],"scopes":null}""").rangeToUiData()
        assertEquals(-1f, empty.minValue)
        assertEquals(1f, empty.maxValue)
        assertEquals(SeverityDef.Normal, empty.getSeverity(SeverityDef.Critical).severity)
    }

    @Test
    fun anEmptyReplyReadsAsNoData() {
        // NullOnEmptyConverterFactory is added first, so Retrofit asks it before Moshi, and an
        // empty body converts to null.
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1/")
            .addConverterFactory(NullOnEmptyConverterFactory()).addConverterFactory(MoshiConverterFactory.create(moshi)).build()
        val user = retrofit.responseBodyConverter<Any>(UserInfoRespData::class.java, emptyArray()).convert("".toResponseBody(null))
        assertNull(user as UserInfoRespData?)
    }

    @Test
    fun severityNamesMatchExactly() {
        // Matching is case sensitive. Lowercase names and null both fall back to Normal.
        assertEquals(SeverityDef.Critical, SeverityDef.fromStr("Critical"))
        assertEquals(SeverityDef.Normal, SeverityDef.fromStr("critical"))
        assertEquals(SeverityDef.Normal, SeverityDef.fromStr(null))
    }

    @Test
    fun alarmComesOnlyFromAnAlertingRange() {
        // Neither range alerts, and the second has no scope at all, so no alarm is made.
        val quiet = read<IndicatorAlarmRespData>(
            """{"propertyName":"pH","ranges":[{"scope":{"scopeKey":"Warning","isAlert":false}},{"solution":"x"}]}"""
        )
        assertNull(quiet.alarmToUiData())

        // The first alerting range in list order gives the alarm: Critical with "Add lime". A
        // later Warning range also alerts but is not used.
        val alarm = read<IndicatorAlarmRespData>(
            """{"propertyName":"pH","propertyUnit":"","ranges":[{"scope":{"scopeKey":"Warning","isAlert":false}},
                {"solution":"Add lime","scope":{"scopeKey":"Critical","isAlert":true}},
                {"solution":"Later","scope":{"scopeKey":"Warning","isAlert":true}}]}"""
        ).alarmToUiData()!!
        assertEquals(SeverityDef.Critical, alarm.severity!!.severity)
        assertEquals("Add lime", alarm.solution)
        // A missing current value reads as 0.0.
        assertEquals(0.0, alarm.currentValue, 0.0)
        assertEquals("", alarm.categoryName)
    }

    @Test
    fun calendarTaskKeepsParsableDatesAndWholeMinutes() {
        // The unparseable "soon" is dropped. 90.7 minutes is cut to 90, which is 90 × 60,000 =
        // 5,400,000 ms.
        val task = read<TaskCalendarRespData>(
            """{"Dates":["2024-03-05T14:30:00.000Z","soon"],"SpanMinutes":90.7,"TaskName":"Spray"}"""
        ).calendarToUiData()
        // 2024-03-05T14:30:00Z in epoch milliseconds.
        assertEquals(listOf(1709649000000L), task.dates)
        assertEquals(listOf("2024 05. March at 14:30:00"), task.dateStrings)
        assertEquals(5_400_000L, task.durationMs)
        assertEquals("", task.taskDescription)

        // Null dates and no span give a one-minute duration, and a missing name gives "Unknown
        // Task".
        val unnamed = read<TaskCalendarRespData>("""{"Dates":null}""").calendarToUiData()
        assertEquals(60_000L, unnamed.durationMs)
        assertEquals("Unknown Task", unnamed.taskName)
    }

    @Test
    fun taskAndInstanceFillTheirDefaults() {
        // A missing id gives -1 and a missing type gives the fallback text. A DateFrom one second
        // after the epoch becomes 1000 ms.
        val entity = read<TaskRespData>(
            """{"TaskName":"Harvest","Event":{"DateFrom":"1970-01-01T00:00:01.000Z","DateTo":"1970-01-01T00:00:02.000Z","IsAllDay":true}}"""
        ).taskToDatabaseData()
        assertEquals(-1, entity.taskId)
        assertEquals("Harvest", entity.taskName)
        assertEquals("Unknown task type", entity.taskType)
        assertEquals(1000L, entity.event.dateFrom)
        assertTrue(entity.event.isAllDay)

        val instance = read<QuestionnaireInstanceRespData>(
            """{"uuid":"u1","status":"Draft","updated":"1970-01-01T00:00:00.000Z","answers":[]}"""
        ).instanceToUiData()
        assertEquals(-1L, instance.id)
        assertEquals(QuestionnaireStatus.Draft, instance.status)
        assertEquals(0L, instance.timestamp)
        // The formatted date uses the local time zone, so the epoch can show as 1969 in zones west
        // of UTC.
        assertTrue(instance.dateTimeStr.contains("1970") || instance.dateTimeStr.contains("1969"))
    }
}

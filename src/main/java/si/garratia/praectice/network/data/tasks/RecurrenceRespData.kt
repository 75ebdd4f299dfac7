/*
 * Moshi model of a task's recurrence rule as received from the network: counts, a date range, a
 * flag for each weekday, day and month numbers and a resolution string, each of which may be null.
 */
package si.garratia.praectice.network.data.tasks

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class RecurrenceRespData(
    @Json(name = "Amount") val amount: Int?,
    @Json(name = "RangeFrom") val rangeFrom: String?,
    @Json(name = "RangeTo") val rangeTo: String?,
    @Json(name = "RecursOnDay") val recursOnDay: Int?,
    @Json(name = "RecursOnFriday") val recursOnFriday: Boolean?,
    @Json(name = "RecursOnMonday") val recursOnMonday: Boolean?,
    @Json(name = "RecursOnMonth") val recursOnMonth: Int?,
    @Json(name = "RecursOnSaturday") val recursOnSaturday: Boolean?,
    @Json(name = "RecursOnSunday") val recursOnSunday: Boolean?,
    @Json(name = "RecursOnThursday") val recursOnThursday: Boolean?,
    @Json(name = "RecursOnTuesday") val recursOnTuesday: Boolean?,
    @Json(name = "RecursOnWednesday") val recursOnWednesday: Boolean?,
    @Json(name = "Repetitions") val repetitions: Int?,
    @Json(name = "Resolution") val resolution: String?
)

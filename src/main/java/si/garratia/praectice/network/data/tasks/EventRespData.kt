/*
 * Network event payload read by Moshi: a date range as strings and an all-day flag, each of which
 * may be null.
 */
package si.garratia.praectice.network.data.tasks

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class EventRespData(
    @Json(name = "DateFrom") val dateFrom: String?,
    @Json(name = "DateTo") val dateTo: String?,
    @Json(name = "IsAllDay") val isAllDay: Boolean?
)

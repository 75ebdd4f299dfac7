/*
 * Holds one observation's timestamp string and numeric value.
 */
package si.garratia.praectice.network.data

import com.squareup.moshi.Json

data class ObservationRespData(
    @Json(name = "Timestamp")
    val timestamp: String,
    @Json(name = "Value")
    val value: Double
)

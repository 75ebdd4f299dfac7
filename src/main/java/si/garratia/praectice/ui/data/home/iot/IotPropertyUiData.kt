/*
 * Maps one IoT property from JSON through Moshi, where the @Json names bind capitalised keys such
 * as "DataSourceName" to the camelCase fields, and every field is nullable. At construction the
 * body turns the raw inserted and updated strings into numeric timestamps and display strings
 * through Utils.
 */
package si.garratia.praectice.ui.data.home.iot

import androidx.annotation.Keep

import com.squareup.moshi.Json

import splitties.init.appCtx

import si.garratia.praectice.utils.Utils

@Keep
data class IotPropertyUiData(
    @Json(name = "DataSourceName") val dataSourceName: String?,
    @Json(name = "DataSourceUuid") val dataSourceUuid: String?,
    @Json(name = "inserted") val inserted: String?,
    @Json(name = "PropertyDescription") val propertyDescription: Any?,
    @Json(name = "PropertyId") val propertyId: Long?,
    @Json(name = "PropertyMetadata") val propertyMetadata: Any?,
    @Json(name = "PropertyName") val propertyName: String?,
    @Json(name = "Updated") val updated: String?
) {
    /**
     * Computed once at construction, and -1 stands in whenever Utils.stringToTimestamp returns
     * null.
     */
    val insertedTimestamp: Long = Utils.stringToTimestamp(inserted) ?: -1
    val insertedDateStr: String? = Utils.getDateTimeString(inserted, null, null)
    val updatedTimestamp: Long = Utils.stringToTimestamp(updated) ?: -1
    /**
     * When updated is null, this receives -1 rather than a real time.
     */
    val updatedDateStr: String? = Utils.getTimeAgo(appCtx, updatedTimestamp)
}

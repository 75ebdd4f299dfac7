/*
 * Holds one data stream record as Moshi reads it, mapping each PascalCase JSON key onto a
 * camelCase property.
 */
package si.garratia.praectice.network.data

import androidx.annotation.Keep
import com.squareup.moshi.Json

/**
 * Keep stops code shrinking from renaming or removing this class, and every field is nullable, so
 * a key missing from the JSON yields null rather than a parse failure.
 */
@Keep
data class DataStreamRespData(
    @Json(name = "DataSourceName")
    val dataSourceName: String?,
    @Json(name = "DataSourceUuid")
    val dataSourceUuid: String?,
    @Json(name = "DatastreamId")
    val dataStreamId: Long?,
    @Json(name = "DateTimeFrom")
    val dateTimeFrom: String?,
    @Json(name = "DateTimeTo")
    val dateTimeTo: String?,
    @Json(name = "Inserted")
    val inserted: String?,
    @Json(name = "ObjectId")
    val objectId: Long?,
    @Json(name = "PropertyId")
    val propertyId: Long?,
    @Json(name = "PropertyName")
    val propertyName: String?,
    @Json(name = "StreamDescription")
    val streamDescription: String?,
    @Json(name = "StreamIdentifier")
    val streamIdentifier: String?,
    @Json(name = "StreamMetadata")
    val streamMetadata: String?,
    @Json(name = "StreamName")
    val streamName: String?,
    @Json(name = "StreamObservationType")
    val streamObservationType: String?,
    @Json(name = "StreamPropertyUnit")
    val streamPropertyUnit: String?,
    @Json(name = "StreamSource")
    val streamSource: String?,
    @Json(name = "Updated")
    val updated: String?
)

/*
 * Describes the latest observation in a status response: its object, data stream, property,
 * location coordinates, observed value and timestamp, and the data source it came from.
 */
package si.garratia.praectice.network.data.status

import androidx.annotation.Keep

import com.squareup.moshi.Json

@Keep
data class StatusRespItemData(
        @Json(name = "ObjectId") val objectId: Long?,
        @Json(name = "DatastreamId") val dataStreamId: Long?,
        @Json(name = "StreamPropertyUnit") val streamPropertyUnit: String?,
        @Json(name = "PropertyId") val propertyId: Long?,
        @Json(name = "LocationId") val locationId: Long?,
        @Json(name = "Longitude") val longitude: Double?,
        @Json(name = "Latitude") val latitude: Double?,
        @Json(name = "Altitude") val altitude: Double?,
        @Json(name = "ObservationId") val observationId: Long?,
        @Json(name = "ObservedTimestamp") val observedTimestamp: Long?,
        @Json(name = "ObservedValue") val observedValue: Double?,
        @Json(name = "StreamName") val streamName: String?,
        @Json(name = "StreamIdentifier") val streamIdentifier: String?,
        @Json(name = "PropertyName") val propertyName: String?,
        @Json(name = "DataSourceUuid") val dataSourceUuid: String?,
        @Json(name = "DataSourceName") val dataSourceName: String?)

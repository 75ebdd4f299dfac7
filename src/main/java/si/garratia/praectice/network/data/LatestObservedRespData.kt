/*
 * Holds one latest observation as Moshi parses it from JSON, and each @Json name maps a
 * capitalised key to its property.
 */
package si.garratia.praectice.network.data

import com.squareup.moshi.Json

/**
 * Every field is nullable, so a key missing from the response gives null instead of failing the
 * parse.
 */
data class LatestObservedRespData(
    @Json(name = "Altitude") val altitude: Double?,
    @Json(name = "DataSourceName") val dataSourceName: String?,
    @Json(name = "DataSourceUuid") val dataSourceUuid: String?,
    @Json(name = "DatastreamId") val dataStreamId: Long?,
    @Json(name = "Latitude") val latitude: Double?,
    @Json(name = "LocationId") val locationId: Long?,
    @Json(name = "Longitude") val longitude: Double?,
    @Json(name = "ObjectId") val objectId: Long?,
    @Json(name = "ObservationId") val observationId: Long?,
    @Json(name = "ObservedTimestamp") val observedTimestamp: Long?,
    @Json(name = "ObservedValue") val observedValue: Double?,
    @Json(name = "PropertyId") val propertyId: Long?
)

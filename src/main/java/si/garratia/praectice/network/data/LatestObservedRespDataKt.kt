package si.garratia.praectice.network.data

import si.garratia.praectice.database.data.LatestObservedEntity

/**
 * Copies fields unchanged, keeping nulls, unlike the data stream mapping, which substitutes -1 or
 * empty. id is always 0 here.
 */
fun LatestObservedRespData.toDatabaseData(placeGeoJsonHash: String): LatestObservedEntity =
    LatestObservedEntity(
        id = 0,
        placeGeoJsonHash = placeGeoJsonHash,
        altitude = altitude,
        dataSourceName = dataSourceName,
        dataSourceUuid = dataSourceUuid,
        dataStreamId = dataStreamId,
        latitude = latitude,
        locationId = locationId,
        longitude = longitude,
        objectId = objectId,
        observationId = observationId,
        observedTimestamp = observedTimestamp,
        observedValue = observedValue,
        propertyId = propertyId
    )

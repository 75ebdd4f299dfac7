/*
 * Flattens a status response into one database row, copying the latest observation's fields and
 * serializing the category list to a JSON string with Moshi; a missing latest item or a failed
 * serialization leaves columns null.
 */
@file:JvmName("StatusRespDataKt")

package si.garratia.praectice.network.data.status

import android.util.Log

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import si.garratia.praectice.database.data.StatusEntity

/**
 * Convert online data to database data
 * @return [StatusRespData] as [StatusEntity]
 */
fun StatusRespData.toDatabaseData(): StatusEntity {
    // If latest is null, every one of these values is null.
    val objectId = latest?.objectId
    val dataStreamId = latest?.dataStreamId
    val streamPropertyUnit = latest?.streamPropertyUnit
    val propertyId = latest?.propertyId
    val locationId = latest?.locationId
    val longitude = latest?.longitude
    val latitude = latest?.latitude
    val altitude = latest?.altitude
    val observationId = latest?.observationId
    val observedTimestamp = latest?.observedTimestamp
    val observedValue = latest?.observedValue
    val streamName = latest?.streamName
    val streamIdentifier = latest?.streamIdentifier
    val propertyName = latest?.propertyName
    val dataSourceUuid = latest?.dataSourceUuid
    val dataSourceName = latest?.dataSourceName

    // Categories are stored as a JSON string; serialization errors leave it null
    var categoriesString: String? = null
    // An empty list still serializes, as an empty JSON array.
    if (categories != null) {
        // Built anew on each call; the reflection factory lets it write the Kotlin data classes
        // held in the list.
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        try {
            // The raw List adapter picks each element's adapter from that element's runtime class.
            categoriesString = moshi.adapter(List::class.java).toJson(categories)
        } catch (e: Throwable) {
            // Catching Throwable means any failure is only logged and the entity is still built.
            Log.e("Utils", "fromJson: ${e.message}")
        }
    }

    // id is fixed at 0L; the other columns copy the values read above.
    return StatusEntity(
        id = 0L,
        objectId = objectId,
        dataStreamId = dataStreamId,
        streamPropertyUnit = streamPropertyUnit,
        propertyId = propertyId,
        locationId = locationId,
        longitude = longitude,
        latitude = latitude,
        altitude = altitude,
        observationId = observationId,
        observedTimestamp = observedTimestamp,
        observedValue = observedValue,
        streamName = streamName,
        streamIdentifier = streamIdentifier,
        propertyName = propertyName,
        dataSourceUuid = dataSourceUuid,
        dataSourceName = dataSourceName,
        categories = categoriesString,
    )
}

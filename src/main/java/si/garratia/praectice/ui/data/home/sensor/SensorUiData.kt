/*
 * Holds one sensor datastream's descriptive fields for display, keeping each time point (from, to,
 * inserted, updated) both as a Long timestamp and as a String.
 */
package si.garratia.praectice.ui.data.home.sensor

import androidx.annotation.Keep

@Keep
data class SensorUiData(
    val datastreamId: Int,
    val objectId: Int,
    val propertyId: Int,
    val propertyName: String,
    val streamDescription: String,
    val streamIdentifier: String,
    val streamMetadata: String,
    val streamName: String,
    val streamObservationType: String,
    val streamPropertyUnit: String,
    val streamSource: String,
    val dateTimeFromTimestamp: Long,
    val dateTimeToTimestamp: Long,
    val insertedTimestamp: Long,
    val updatedTimestamp: Long,
    val dateTimeFrom: String,
    val dateTimeTo: String,
    val inserted: String,
    val updated: String
)

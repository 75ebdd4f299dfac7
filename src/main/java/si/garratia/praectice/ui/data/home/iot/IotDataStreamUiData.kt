/*
 * Holds one IoT data stream for display: its data source, object and property ids, descriptive
 * stream fields, and each time point kept twice, as a numeric Long and as a preformatted String.
 * Parcelize generates the Parcelable code, so instances can travel in Android bundles and intents.
 */
package si.garratia.praectice.ui.data.home.iot

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * streamMetadata is the only nullable field, and categoryName defaults to an empty string so
 * callers may leave it out.
 */
@Parcelize
data class IotDataStreamUiData(
    val dataSourceName: String,
    val dataSourceUuid: String,
    val dataStreamId: Long,
    val objectId: Long,
    val propertyId: Long,
    val propertyName: String,

    val streamDescription: String,
    val streamIdentifier: String,
    val streamMetadata: String?,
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
    val updated: String,

    val categoryName: String = ""
) : Parcelable

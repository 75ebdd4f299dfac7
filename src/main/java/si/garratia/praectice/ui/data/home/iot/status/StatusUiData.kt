/*
 * Immutable UI record of one stream's status: source, stream and property labels, dates as
 * strings, and its status categories.
 */
package si.garratia.praectice.ui.data.home.iot.status

import si.garratia.praectice.network.data.status.StatusCategory

data class StatusUiData(
    val dataSourceName: String,
    val dateString: String,
    val streamName: String,
    val propertyName: String,
    val streamIdentifier: String,
    val propertyUnit: String,
    val observedValue: Double?,
    val dataStreamId: Long?,
    val updated: String,
    val categories: List<StatusCategory>,
)

/*
 * Immutable record of a data source's latest reading, which may be null.
 */
package si.garratia.praectice.ui.data.home.iot

data class LatestObservedUiData (
        val dataSourceName: String,
        val dataSourceUuid: String,
        val datastreamId: Long,
        val dateString: String,
        val observedValue: Double?
)

/*
 * Display fields for a named reading, with a nullable value.
 */
package si.garratia.praectice.ui.data.home.iot

data class LatestUiData(
        val dataSourceName: String,
        val name: String,
        val unit: String,
        val value: Double?,
        val updated: String
)

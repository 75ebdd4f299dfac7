/*
 * Models the rows of a farm status list as one closed set of kinds: a separator, a group header
 * with its update time, a sensor reading, and an alarm with its allowed range and solution, all
 * preformatted as strings with an Int colour.
 */
package si.garratia.praectice.ui.data.home.iot

sealed interface FarmStatusUiData {
    data object Separator : FarmStatusUiData
    data class GroupAndTime(
        val name: String,
        val updated: String
    ) : FarmStatusUiData

    data class SensorInfo(
        val name: String,
        val propertyName: String,
        val unit: String,
        val unitDescription: String,
        val value: String,
        val color: Int
    ) : FarmStatusUiData

    data class Alarm(
        val groupName: String,
        val propertyName: String,
        val categoryName: String,
        val propertyUnit: String,
        val currentValue: String,
        val propertyMinValue: String,
        val propertyMaxValue: String,
        val severityName: String,
        val color: Int,
        val solution: String
    ) : FarmStatusUiData
}

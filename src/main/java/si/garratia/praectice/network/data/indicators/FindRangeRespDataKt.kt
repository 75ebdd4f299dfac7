/*
 * Converts a range lookup response to UI data, using only the first indicator's property and
 * ranges, with scopes keyed by severity.
 */
package si.garratia.praectice.network.data.indicators

import si.garratia.praectice.ui.data.home.iot.IndicatorRangeUiData
import si.garratia.praectice.ui.data.home.iot.Severity
import si.garratia.praectice.ui.data.home.iot.SeverityDef

fun FindRangeRespData.toUiData(): IndicatorRangeUiData {
    val indicatorsData = indicators?.firstOrNull()
    val property = indicatorsData?.property
    val minValue = property?.minValue
    val maxValue = property?.maxValue

    val severityMap = mutableMapOf<SeverityDef, Severity>()
    scopes?.forEach {
        val uiData = it.toUiData()
        // A later scope with the same severity replaces an earlier one.
        severityMap[uiData.severity] = uiData
    }

    val ranges = indicatorsData?.ranges?.map { range -> range.toUiData() }.orEmpty()

    // Missing bounds become -1 and 1.
    return IndicatorRangeUiData(
        minValue = minValue?.toFloat() ?: -1f,
        maxValue = maxValue?.toFloat() ?: 1f,
        severityMap = severityMap,
        ranges = ranges
    )
}

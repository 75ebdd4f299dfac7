/*
 * Immutable UI record of one alarm: a property's current reading and unit, a solution text, and a
 * nullable severity.
 */
package si.garratia.praectice.ui.data.home.iot.alarms

import si.garratia.praectice.ui.data.home.iot.Severity

data class IndicatorAlarmsUiData(
    val propertyName: String,
    val categoryName: String,
    val propertyUnit: String,
    val severity: Severity?,
    val solution: String,
    val currentValue: Double,
)

/*
 * Maps an indicator alarm response to IndicatorAlarmsUiData built from its first range whose scope
 * is marked as alert, or to null when there is none.
 */
package si.garratia.praectice.network.data.indicators.alarms

import si.garratia.praectice.network.data.indicators.toUiData
import si.garratia.praectice.ui.data.home.iot.alarms.IndicatorAlarmsUiData

data class IndicatorAlarmRespData(
	val indicatorTag: String?,
	val propertyName: String?,
	val categoryName: String?,
	val propertyUnit: String?,
	val observedLongitude: Double?,
	val observedLatitude: Double?,
	val observedTimestamp: String?,
	val observedValue: Double?,
	val status: String?,
	val matches: Int?,
	val ranges: List<Range>?
)

/**
 * Null ranges become an empty list and so also give null; absent texts become empty strings, and
 * an absent observed value becomes 0.0.
 */
fun IndicatorAlarmRespData.toUiData(): IndicatorAlarmsUiData? {
	val pollutionRanges: List<Range> = ranges?.filter {
		// Comparing with true makes a null scope or a null isAlert exclude the range.
		it.scope?.isAlert == true
	} ?: emptyList()

	// If there's no pollution ranges, there's no indication about pollution.
	if (pollutionRanges.isEmpty()) return null

	// Only the first alerting range is used.
	val range = pollutionRanges.first()

	return IndicatorAlarmsUiData(
		propertyName = propertyName.orEmpty(),
		categoryName = categoryName.orEmpty(),
		propertyUnit = propertyUnit.orEmpty(),
		severity = range.scope?.toUiData(),
		solution = range.solution.orEmpty(),
		currentValue = observedValue ?: 0.0
	)
}

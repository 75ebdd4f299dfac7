/*
 * Carries one observed indicator reading, with the alarm response's fields except status, matches
 * and ranges, all nullable.
 */
package si.garratia.praectice.network.data.indicators.alarms

data class IndicatorTestValuePostData(
	val indicatorTag: String?,
	val propertyName: String?,
	val categoryName: String?,
	val propertyUnit: String?,
	val observedLongitude: Double?,
	val observedLatitude: Double?,
	val observedTimestamp: String?,
	val observedValue: Double?
)

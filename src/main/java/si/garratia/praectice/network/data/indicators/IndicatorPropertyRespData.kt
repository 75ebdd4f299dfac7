/*
 * Indicator property metadata: name, unit, description and optional numeric bounds.
 */
package si.garratia.praectice.network.data.indicators

data class IndicatorPropertyRespData(
	val id: Long?,
	val propertyName: String?,
	val propertyUnit: String?,
	val propertyDescription: String?,
	val minValue: Double?,
	val maxValue: Double?,
)

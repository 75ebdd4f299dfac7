/*
 * Groups one indicator with its property, category and ranges, all nullable.
 */
package si.garratia.praectice.network.data.indicators

data class FindIndicatorData(
	val indicator: IndicatorRespData?,
	val property: IndicatorPropertyRespData?,
	val category: CategoryRespData?,
	val ranges: List<RangeRespData>?,
)

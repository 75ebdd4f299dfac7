/*
 * Response holding nullable lists of indicator matches and indicator scopes.
 */
package si.garratia.praectice.network.data.indicators

data class FindRangeRespData(
	val indicators: List<FindIndicatorData>?,
	val scopes: List<IndicatorScopeRespData>?,
)

/*
 * Indicator descriptor with text fields; tags and updated arrive as plain strings.
 */
package si.garratia.praectice.network.data.indicators

data class IndicatorRespData(
	val id: Long?,
	val key: String?,
	val name: String?,
	val shortDescription: String?,
	val tags: String?,
	val type: String?,
	val updated: String?,
)

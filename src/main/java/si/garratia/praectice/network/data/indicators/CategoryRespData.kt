/*
 * Category response with optional subcategories; every field is nullable.
 */
package si.garratia.praectice.network.data.indicators

data class CategoryRespData(
	val id: Long?,
	val scopeKey: String?,
	val displayName: String?,
	val subcategories: List<SubCategory>?,
)

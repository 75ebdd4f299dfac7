/*
 * Nullable response node for a category, where subcategories holds more nodes of the same type and
 * so forms a tree.
 */
package si.garratia.praectice.network.data.indicators

data class SubCategory(
    val id: Long?,
    val scopeKey: String?,
    val displayName: String?,
    val subcategories: List<SubCategory>?
)

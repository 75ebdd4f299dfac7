/*
 * Nullable response record for one value range of a scope, with its solution text.
 */
package si.garratia.praectice.network.data.indicators

data class RangeRespData(
    val id: Long?,
    val solution: String?,
    val lowValue: Double?,
    val highValue: Double?,
    val scopeKey: String?
)

/*
 * Nullable response record for one scope's key, name, color, score and alert flag.
 */
package si.garratia.praectice.network.data.indicators

data class IndicatorScopeRespData(
    val id: Long?,
    val scopeKey: String?,
    val displayName: String?,
    val color: String?,
    val score: Double?,
    val isAlert: Boolean?
)

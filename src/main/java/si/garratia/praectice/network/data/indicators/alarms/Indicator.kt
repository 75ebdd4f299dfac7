/*
 * Nullable response record for an indicator, with a Long id and its key, name, description, tags,
 * type and updated value all kept as strings.
 */
package si.garratia.praectice.network.data.indicators.alarms

data class Indicator(
    val id: Long?,
    val key: String?,
    val name: String?,
    val shortDescription: String?,
    val tags: String?,
    val type: String?,
    val updated: String?
)

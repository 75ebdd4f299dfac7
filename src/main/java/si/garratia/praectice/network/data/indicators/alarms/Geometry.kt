/*
 * Response geometry holding a type string and integer coordinates nested three lists deep.
 */
package si.garratia.praectice.network.data.indicators.alarms

data class Geometry(
    val coordinates: List<List<List<Int>>>,
    val type: String
)

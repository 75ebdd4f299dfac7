/*
 * Holds one list item as received, with its type and value kept as raw strings.
 */
package si.garratia.praectice.network.data.quiestionnaire

data class QListItemRespData(
    val id : Long?,
    val type : String?,
    val valueString : String?,
    val description : String?
)

/*
 * Holds one received list with its header fields and raw items, all nullable.
 */
package si.garratia.praectice.network.data.quiestionnaire

data class QListRespData(
    val listId : Long?,
    val listName : String?,
    val listDescription : String?,
    val listType : String?,
    val listItems : List<QListItemRespData>?
)

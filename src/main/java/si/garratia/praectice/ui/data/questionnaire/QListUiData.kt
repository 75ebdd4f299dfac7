/*
 * Groups a questionnaire list's id, name, description, type and items for display, with an empty
 * placeholder available.
 */
package si.garratia.praectice.ui.data.questionnaire

import si.garratia.praectice.ui.data.questionnaire.types.ListType

data class QListUiData(
    val listId: Long,
    val listName: String,
    val listDescription: String,
    val listType: ListType,
    val listItems: List<QListItemUiData>
) {

    companion object {
        /**
         * Placeholder with id 0, empty strings, ListType.None and no items.
         */
        fun emptyData() = QListUiData(
            listId = 0L,
            listName = "",
            listDescription = "",
            listType = ListType.None,
            listItems = emptyList()
        )
    }
}

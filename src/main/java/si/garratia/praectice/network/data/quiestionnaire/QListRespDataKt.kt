/*
 * Maps a received list to UI data, with a null id becoming 0 and null text empty.
 */
@file:JvmName("QListRespDataKt")

package si.garratia.praectice.network.data.quiestionnaire

import si.garratia.praectice.ui.data.questionnaire.QListUiData
import si.garratia.praectice.ui.data.questionnaire.types.ListType

fun QListRespData.toUiData(): QListUiData =
    QListUiData(
        listId?:0L,
        listName ?: "",
        listDescription ?: "",
        ListType.fromString(listType),
        listItems?.map { it.toUiData() } ?: emptyList()
    )

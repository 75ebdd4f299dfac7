/*
 * Converts a raw list item into UI data, parsing the value string only into the slot matching its
 * type and leaving the other slots zero, empty or false.
 */
@file:JvmName("QListItemRespDataKt")

package si.garratia.praectice.network.data.quiestionnaire

import si.garratia.praectice.ui.data.questionnaire.QListItemUiData
import si.garratia.praectice.ui.data.questionnaire.types.ListItemType

fun QListItemRespData.toUiData() : QListItemUiData {
    val type = ListItemType.fromString(type)
    // With no value the label is the description; Numeric and Integer items show both, e.g. value
    // 5 and description kg give "5: kg"; other types use the description, or the value if the
    // description is empty.
    val itemDesc = if(valueString == null) description?:""
        else if(type ==ListItemType.Numeric || type == ListItemType.Integer) "$valueString: ${description?:""}"
        else (description?:"").ifEmpty { valueString }
    return QListItemUiData(
        id?:0,
        type,
        if(type == ListItemType.Text) valueString?:"" else "",
        if(type == ListItemType.Integer) valueString?.toIntOrNull()?:0 else 0,
        if(type == ListItemType.Numeric) valueString?.toDoubleOrNull()?:0.0 else 0.0,
        if(type == ListItemType.Boolean) valueString?.toBooleanStrictOrNull()?:false else false,
        description?:"",
        itemDesc,
        valueString?:""
    )
}

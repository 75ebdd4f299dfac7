/*
 * Describes one list entry for display, pairing its type with text, integer, numeric and boolean
 * value slots plus display strings.
 */
package si.garratia.praectice.ui.data.questionnaire

import si.garratia.praectice.ui.data.questionnaire.types.ListItemType

data class QListItemUiData(
    val id: Long,
    val type: ListItemType,
    val textValue: String,
    val intValue: Int,
    val numValue: Double,
    val boolValue: Boolean,
    val description: String,
    val displayStr: String,
    val valueString: String
)

/*
 * Converts a network variable to its UI model, using 0, empty-string and false defaults for a
 * missing id, text and flags.
 */
package si.garratia.praectice.network.data.quiestionnaire

import si.garratia.praectice.ui.data.questionnaire.VariableUiData
import si.garratia.praectice.ui.data.questionnaire.types.VariableType

fun VariableRespData.toUiData(): VariableUiData {
    // minValue and maxValue pass through nullable, so an absent bound stays absent. The raw type
    // string, which may be null, goes straight to VariableType.fromString.
    return VariableUiData(
        variableId = variableId ?: 0,
        variableName = variableName ?: "",
        variableType = VariableType.fromString(variableType),
        variableDescription = variableDescription ?: "",
        isPersonal = isPersonal ?: false,
        isSensitive = isSensitive ?: false,
        minValue = minValue,
        maxValue = maxValue,
        propertyTag = propertyTag ?: "",
        propertyUnit = propertyUnit ?: ""
    )
}

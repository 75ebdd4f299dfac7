/*
 * Carries one questionnaire variable to the UI, with helpers telling whether numeric bounds apply
 * and text input is expected.
 */
package si.garratia.praectice.ui.data.questionnaire

import si.garratia.praectice.ui.data.questionnaire.types.VariableType

data class VariableUiData(
    val variableId: Long,
    val variableName: String,
    val variableType: VariableType,
    val variableDescription: String,
    val isPersonal: Boolean,
    val isSensitive: Boolean,
    val minValue: Double?,
    val maxValue: Double?,
    val propertyTag: String,
    val propertyUnit: String
) {
    /**
     * True only when both bounds are set; one bound alone counts as no limit.
     */
    fun hasLimit(): Boolean {
        return minValue != null && maxValue != null
    }

    /**
     * Only Text and TextArray count; every other type, None included, returns false.
     */
    fun isTextKeyboard(): Boolean {
        return variableType == VariableType.Text || variableType == VariableType.TextArray
    }

    companion object {
        /**
         * Zero id, type None, empty strings, no bounds and both privacy flags false.
         */
        fun emptyData(): VariableUiData {
            return VariableUiData(
                0L,
                "",
                VariableType.None,
                "",
                false,
                false,
                null,
                null,
                "",
                ""
            )
        }
    }
}

/*
 * Turns a stored answer entry mode name into an AnswerType constant, returning None for anything
 * it does not recognise rather than failing.
 */
package si.garratia.praectice.ui.data.questionnaire.types

/**
 * Enum used to define how an answer is entered.
 */

enum class AnswerType(val str: String) {
    None("None"),
    Input("Input"),
    SingleSelection("SingleSelection"),
    SingleSelectionOrOtherInput("SingleSelectionOrOtherInput"),
    MultiSelection("MultiSelection"),
    MultiSelectionAndOtherInput("MultiSelectionAndOtherInput");


    companion object {

        /**
         * Creates answer type from string.
         */
        fun fromString(str: String?): AnswerType {
            // The match is exact and case-sensitive, so "input" or null falls through to None, as
            // does "None" itself, which has no branch.
            when (str) {
                Input.str -> return Input
                SingleSelection.str -> return SingleSelection
                SingleSelectionOrOtherInput.str -> return SingleSelectionOrOtherInput
                MultiSelection.str -> return MultiSelection
                MultiSelectionAndOtherInput.str -> return MultiSelectionAndOtherInput
            }

            return None
        }
    }
}

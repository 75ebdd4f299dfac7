/*
 * Handles a selection change on one answer. Modes 0 and 2 add the answer id to the multi-selection
 * or remove it, and any other mode replaces the single selection. In every mode the view model
 * then checks again whether Next is enabled.
 */
package si.garratia.praectice.ui.screens.questionnaire

import si.garratia.praectice.ui.data.questionnaire.answer.AnswerUiData
import si.garratia.praectice.viewmodels.questionnaire.QuestionnaireViewModel

/**
 * Updates the answer selection. Modes 0 and 2 handle multiple selection, the others single selection.
 */
class AnswerSelectionHandler(
    private val answerData: AnswerUiData,
    private val viewModel: QuestionnaireViewModel,
    private val mode: Int,
) : (
    Boolean,
    Long,
    String
) -> Unit {

    override fun invoke(
        selected: Boolean,
        answerId: Long,
        valueString: String
    ) {
        when (mode) {
            0, 2 -> {
                if (selected) {
                    answerData.addMultiSelection(answerId, valueString)
                } else {
                    answerData.removeMultiSelection(answerId)
                }
            }
            else -> {
                // Deselecting clears the single selection.
                val selectedId = if (selected.not()) {
                    -1L
                } else answerId
                // Selecting id 7 stores (7, valueString), and deselecting stores (-1,
                // valueString), so the string is passed along even when the selection is cleared.
                answerData.setSingleSelection(selectedId, valueString)
            }
        }

        // This runs after the update in every mode, so the Next state reflects the change just
        // made.
        viewModel.updateNextEnabled(answerData)
    }
}

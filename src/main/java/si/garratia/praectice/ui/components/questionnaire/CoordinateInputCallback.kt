/*
 * Makes the text-change handler for one coordinate field. It stores the typed text, refreshes the
 * next-button state, and recolors the shared hint by checking both coordinates together. The other
 * coordinate is captured as a string, so the caller must rebuild the handler whenever that value
 * changes.
 */
package si.garratia.praectice.ui.components.questionnaire

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

import si.garratia.praectice.ui.data.questionnaire.answer.AnswerUiData
import si.garratia.praectice.viewmodels.questionnaire.QuestionnaireViewModel

internal fun CoordinateInputCallback(
    answer: AnswerUiData,
    viewModel: QuestionnaireViewModel,
    otherCoordinate: String,
    validityState: MutableState<Color>,
    isLatitude: Boolean
): (String) -> Unit {
    return {
        if (isLatitude) {
            answer.setLatitude(it)
            viewModel.updateNextEnabled(answer)
            val newLatitude = it.trim().toDoubleOrNull()
            val newLongitude = otherCoordinate.trim().toDoubleOrNull()
            // Both values must parse and lie within bounds, which are inclusive. For example,
            // latitude "90" with longitude "abc" turns the hint red, while "45.5" with "-180"
            // keeps it dark gray.
            validityState.value = if (newLatitude != null &&
                newLatitude >= -90 && newLatitude <= 90 &&
                newLongitude != null &&
                newLongitude >= -180 && newLongitude <= 180
            ) Color.DarkGray else Color.Red
        } else {
            answer.setLongitude(it)
            viewModel.updateNextEnabled(answer)
            val newLatitude = otherCoordinate.trim().toDoubleOrNull()
            val newLongitude = it.trim().toDoubleOrNull()
            validityState.value = if (newLatitude != null &&
                newLatitude >= -90 && newLatitude <= 90 &&
                newLongitude != null &&
                newLongitude >= -180 && newLongitude <= 180
            ) Color.DarkGray else Color.Red
        }
    }
}

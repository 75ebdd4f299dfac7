/*
 * Builds lambdas that write a location fix or a boolean input into an answer, then ask the view
 * model to recompute whether the next step is enabled.
 */
package si.garratia.praectice.ui.components.questionnaire

import si.garratia.praectice.location.MyLocation
import si.garratia.praectice.ui.data.questionnaire.answer.AnswerUiData
import si.garratia.praectice.viewmodels.questionnaire.QuestionnaireViewModel

internal fun AnswerUpdateCallback(
    answer: AnswerUiData,
    viewModel: QuestionnaireViewModel
): (MyLocation) -> Unit {
    return {
        // Coordinates are stored as strings, the same type the coordinate text fields pass in.
        answer.setLatitude("${it.lat}")
        answer.setLongitude("${it.lon}")
        viewModel.updateNextEnabled(answer)
    }
}

internal fun BoolInputCallback(
    answer: AnswerUiData,
    viewModel: QuestionnaireViewModel
): (String) -> Unit {
    return {
        answer.setBoolInput(it)
        viewModel.updateNextEnabled(answer)
    }
}

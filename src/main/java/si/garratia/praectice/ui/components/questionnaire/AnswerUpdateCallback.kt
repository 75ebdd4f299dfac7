package si.garratia.praectice.ui.components.questionnaire

import android.location.Location
import si.garratia.praectice.ui.data.questionnaire.answer.AnswerUiData
import si.garratia.praectice.viewmodels.questionnaire.QuestionnaireViewModel

internal fun AnswerUpdateCallback(
    answer: AnswerUiData,
    viewModel: QuestionnaireViewModel
): (Location) -> Unit {
    return {
        // Coordinates are stored as Double text: 46.05 becomes "46.05", while 0.0001 becomes
        // "1.0E-4".
        answer.setLatitude("${it.latitude}")
        answer.setLongitude("${it.longitude}")
        // Runs after both fields are written, so the check sees a complete pair.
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

/*
 * Binds a QuestionnaireViewModel to one questionnaire instance when invoked as a suspend lambda.
 * It stores the UI data and derives the lock flag from its status. It then hands launchTask a
 * loader and a result handler, both built from the same view model and UI data.
 */
package si.garratia.praectice.ui.screens.questionnaire

import kotlinx.coroutines.CoroutineScope
import si.garratia.praectice.ui.data.questionnaire.QuestionnaireInstanceUiData
import si.garratia.praectice.ui.data.questionnaire.QuestionnaireStatus
import si.garratia.praectice.viewmodels.questionnaire.LoadQuestionnaireByUuid
import si.garratia.praectice.viewmodels.questionnaire.LoadedQuestionnaireHandler
import si.garratia.praectice.viewmodels.questionnaire.QuestionnaireViewModel

class QuestionnaireInitLambda(
    private val viewModel: QuestionnaireViewModel,
    private val uiData: QuestionnaireInstanceUiData
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.questionnaireInstance = uiData
        // Completed questionnaires can no longer be edited
        viewModel.isLockedFlow.value = uiData.status == QuestionnaireStatus.Completed
        // Each invoke builds a new loader object and a new handler object and passes their invoke
        // references.
        viewModel.launchTask(
            LoadQuestionnaireByUuid(viewModel, uiData)::invoke,
            LoadedQuestionnaireHandler(viewModel, uiData)::invoke
        )
    }
}

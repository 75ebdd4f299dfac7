/*
 * Reacts to each state of a questionnaire load. On success it publishes the questionnaire and
 * decides whether progress is shown. It then seeds an empty answer for each question and reloads
 * the current data on the main thread. Last, it launches the load of the instance's details, with
 * InstanceDetailsHandler handling the result. An error shows a dialog and clears the busy flag,
 * loading updates the screen state, and logout ends the session.
 */
package si.garratia.praectice.viewmodels.questionnaire

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import si.garratia.praectice.R
import si.garratia.praectice.ui.data.InternState
import si.garratia.praectice.ui.data.ScreenUiState
import si.garratia.praectice.ui.data.questionnaire.QuestionnaireInstanceUiData
import si.garratia.praectice.ui.data.questionnaire.QuestionnaireUiData
import si.garratia.praectice.ui.data.questionnaire.answer.AnswerUiData

class LoadedQuestionnaireHandler(
    private val viewModel: QuestionnaireViewModel,
    private val instanceData: QuestionnaireInstanceUiData
) {
    suspend operator fun invoke(state: InternState<*>) {
        when {
            // Branches are tested in order, so a state with success set is treated as success even
            // if other fields are also set.
            state.success != null -> {
                val data = state.success?.data as QuestionnaireUiData?
                viewModel.questionnaireFlow.value = data
                // Progress is shown only when no personal or sensitive data is collected
                viewModel.showProgressFlow.value =
                    !((data?.collectsPersonalData ?: false) || (data?.collectsSensitiveData ?: false))
                // A null questionnaire or a null element list gives a total of 0.
                viewModel.totalCountFlow.value = data?.questionnaireElements?.size ?: 0
                val list = viewModel.questionnaireState.value?.questionnaireElements

                list?.forEach {
                    val answer = AnswerUiData(
                        it.questionId,
                        it.section?.sectionId,
                        it.answerType,
                        it.variable.variableType
                    )
                    // Answers are keyed by question id, so a repeated id keeps only the last
                    // answer built.
                    viewModel.answers[it.questionId] = answer
                }

                withContext(Dispatchers.Main) {
                    ReloadQuestionnaireData(viewModel).invoke()
                }

                viewModel.launchTask(
                    LoadInstanceDetailsAction(viewModel, instanceData.questionnaireUuid, instanceData.uuid)::invoke,
                    InstanceDetailsHandler(viewModel)::invoke
                )
            }

            state.errorStr != null -> {
                viewModel.uiState = ScreenUiState.Error(
                    state.errorStr!!,
                    R.string.button_i_understand
                )
                viewModel.isBusyFlow.value = false
            }

            state.isLoading -> viewModel.uiState = ScreenUiState.Loading
            state.logout -> viewModel.markSessionExpired()
        }
    }
}

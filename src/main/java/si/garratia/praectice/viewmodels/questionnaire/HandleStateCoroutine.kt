/*
 * Reacts to one request state for an answer post. Success is checked first, so a state with both
 * success and an error counts as success: it drops the first answer's pending copy. An error
 * queues that answer as pending unless its question already has one. Loading marks the view model
 * busy, and logout signs out.
 */
package si.garratia.praectice.viewmodels.questionnaire

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import si.garratia.praectice.ui.data.InternState
import si.garratia.praectice.ui.data.questionnaire.answer.CommonAnswerPostData

internal suspend fun handleStateCoroutine(
    state: InternState<*>,
    viewModel: QuestionnaireViewModel,
    answers: MutableList<CommonAnswerPostData>,
    onDone: () -> Any?
) {
    when {
        state.success != null -> {
            // Pending-list changes and the callback run on the main dispatcher, and the busy flag
            // is cleared only after they finish.
            withContext(Dispatchers.Main) {
                removeAnswerCoroutine(answers, onDone, viewModel)
            }
            viewModel.isBusyFlow.value = false
        }
        state.errorStr != null -> {
            viewModel.isInitializedFlow.value = true

            // Only the first answer is checked; an empty list queues nothing.
            answers.getOrNull(0)?.let { answer ->
                if (viewModel.pendingAnswers.firstOrNull { pendingAnswer -> pendingAnswer.questionId == answer.questionId } == null) {
                    withContext(Dispatchers.Main) {
                        viewModel.addPendingAnswer(answer)
                    }
                }
            }

            withContext(Dispatchers.Main) {
                notifyDoneCoroutine(onDone)
            }
            viewModel.isBusyFlow.value = false
        }
        state.isLoading -> {
            viewModel.isBusyFlow.value = true
        }
        state.logout -> {
            viewModel.logout()
        }
        else -> {
            // Ignore.
        }
    }
}

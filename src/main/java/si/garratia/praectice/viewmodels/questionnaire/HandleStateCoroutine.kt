package si.garratia.praectice.viewmodels.questionnaire

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import si.garratia.praectice.ui.data.InternState
import si.garratia.praectice.ui.data.questionnaire.answer.CommonAnswerPostData

internal suspend fun handleStateCoroutine(
    it: InternState,
    viewModel: QuestionnaireViewModel,
    answers: MutableList<CommonAnswerPostData>,
    onDone: () -> Any?
) {
    when {
        // Success is checked before errorStr, so a state carrying both is handled as success.
        it.success != null -> {
            withContext(Dispatchers.Main) {
                removeAnswerCoroutine(answers, onDone, viewModel)
            }
            viewModel.isBusyFlow.value = false
        }
        it.errorStr != null -> {
            viewModel.isInitializedFlow.value = true

            // The first answer is requeued only if no pending answer shares its questionId, so
            // retries never duplicate.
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
            // Busy is cleared only after onDone has returned on Main.
            viewModel.isBusyFlow.value = false
        }
        it.isLoading -> {
            viewModel.isBusyFlow.value = true
        }
        // Logout leaves isBusyFlow untouched.
        it.logout -> {
            viewModel.logout()
        }
        else -> {
            // Ignore.
        }
    }
}

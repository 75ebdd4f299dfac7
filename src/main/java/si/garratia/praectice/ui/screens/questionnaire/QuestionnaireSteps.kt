package si.garratia.praectice.ui.screens.questionnaire

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import si.garratia.praectice.ui.navigation.graphs.NavGraphCallback
import si.garratia.praectice.viewmodels.questionnaire.CompleteQuestionnaireAction
import si.garratia.praectice.viewmodels.questionnaire.InternStateLoadingObserver
import si.garratia.praectice.viewmodels.questionnaire.QuestionnaireStateHandler
import si.garratia.praectice.viewmodels.questionnaire.QuestionnaireViewModel
import si.garratia.praectice.viewmodels.questionnaire.postAnswersCoroutine

/**
 * Back (DispatchAction case 20): the previous question, or from the first one the intro.
 */
fun previousQuestion(viewModel: QuestionnaireViewModel, navCallback: NavGraphCallback) {
    val state = viewModel.questionnaireState
    val currentElement = viewModel.currentElementFlow
    val currentIndexFlow = viewModel.currentIndexFlow
    val currentIndex = viewModel.currentIndex
    // Steps back one element when a previous index exists. getOrNull yields null if
    // the list is missing or the index is out of range.
    if (currentIndex.value.toInt() - 1 >= 0) {
        currentIndexFlow.value = currentIndex.value.toInt() - 1
        val elements = state.value?.questionnaireElements
        currentElement.value = elements?.getOrNull(currentIndex.value.toInt())
    } else {
        // At the first element, a locked questionnaire navigates back. Otherwise it
        // returns to the intro state at index -1.
        if (viewModel.isLocked.value) {
            navCallback.invoke(null, null, true, null)
        } else {
            val questionnaire = state.value
            // A missing questionnaire counts as collecting no data. Progress is shown
            // only when neither personal nor sensitive data is collected.
            val collectsData = (questionnaire?.collectsPersonalData ?: false) ||
                (questionnaire?.collectsSensitiveData ?: false)
            viewModel.showProgressFlow.value = !collectsData
            currentElement.value = null
            currentIndexFlow.value = -1
        }
    }
    // Progress text and the next-button state are refreshed after every back step,
    // whichever path ran.
    viewModel.updateProgressText()
    viewModel.updateNextEnabled(null)
}

/**
 * Finish (DispatchAction case 26): completes the entry, then hands true to navCallback.
 */
fun completeQuestionnaire(viewModel: QuestionnaireViewModel, navCallback: (Any?) -> Unit) {
    val onCompleted = { navCallback.invoke(true) }
    // Locked questionnaires skip completion and go straight to the wrapped callback.
    if (viewModel.isLocked.value) {
        onCompleted.invoke()
    } else {
        viewModel.launchTask(
            CompleteQuestionnaireAction(viewModel)::invoke,
            InternStateLoadingObserver(viewModel, onCompleted)::invoke
        )
    }
}

/**
 * Finish after the last answer: the answers that failed to post are sent first, then the entry is
 * completed.
 */
fun finishQuestionnaire(viewModel: QuestionnaireViewModel, navCallback: (Any?) -> Unit) =
    postPendingAnswers(viewModel) { completeQuestionnaire(viewModel, navCallback) }

/**
 * The answers that failed to post (DispatchAction's fallback case): posted again as one JSON array
 * built by hand from each pending answer's Moshi output, e.g. two answers give "[a,b]"; then
 * onPosted. With no pending answers nothing is posted and onPosted runs directly.
 */
fun postPendingAnswers(viewModel: QuestionnaireViewModel, onPosted: () -> Unit) {
    if (viewModel.pendingAnswers.isEmpty()) {
        onPosted.invoke()
        return
    }
    val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    // An answer that fails to serialize is appended as the text null, so it keeps its slot.
    val answersJson = StringBuilder(viewModel.pendingAnswers.joinToString(",", "[", "]") { answer ->
        runCatching { moshi.adapter(answer.javaClass).toJson(answer) }.getOrNull().toString()
    })
    viewModel.launchTask({ postAnswersCoroutine(viewModel, answersJson) }, QuestionnaireStateHandler(viewModel, onPosted)::invoke)
}

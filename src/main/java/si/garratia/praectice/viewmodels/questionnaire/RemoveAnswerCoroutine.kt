/*
 * Removes the pending answer whose question id matches the first answer's, if there is one, then
 * runs the callback. Only the first such match is removed.
 */
package si.garratia.praectice.viewmodels.questionnaire

import si.garratia.praectice.ui.data.questionnaire.answer.CommonAnswerPostData

internal suspend fun removeAnswerCoroutine(
    answers: MutableList<CommonAnswerPostData>,
    onDone: () -> Any?,
    viewModel: QuestionnaireViewModel
) {
    answers.firstOrNull()?.let { answer ->
        viewModel.pendingAnswers.firstOrNull { it.questionId == answer.questionId }?.let {
            viewModel.pendingAnswers.remove(it)
        }
    }
    onDone.invoke()
}

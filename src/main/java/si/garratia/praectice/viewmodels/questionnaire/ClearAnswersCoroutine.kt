/*
 * Empties the view model's pending answers, then runs the completion callback.
 */
package si.garratia.praectice.viewmodels.questionnaire

internal suspend fun clearAnswersCoroutine(viewModel: QuestionnaireViewModel, onDone: () -> Unit) {
    viewModel.pendingAnswers.clear()
    onDone.invoke()
}

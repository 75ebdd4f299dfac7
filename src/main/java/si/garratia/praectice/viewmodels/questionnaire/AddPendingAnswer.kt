/*
 * Adds one answer's post data to the view model's pendingAnswers and returns the add call's
 * result.
 */
package si.garratia.praectice.viewmodels.questionnaire

import si.garratia.praectice.ui.data.questionnaire.answer.CommonAnswerPostData

class AddPendingAnswer(private val viewModel: QuestionnaireViewModel, private val postData: CommonAnswerPostData) {
    suspend operator fun invoke(): Boolean {
        return viewModel.pendingAnswers.add(postData)
    }
}

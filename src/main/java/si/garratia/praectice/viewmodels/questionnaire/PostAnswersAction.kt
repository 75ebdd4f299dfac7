package si.garratia.praectice.viewmodels.questionnaire

import si.garratia.praectice.repository.questionnaire.AnswersListPoster

class PostAnswersAction(
    private val viewModel: QuestionnaireViewModel,
    private val questionnaireUuid: String,
    private val instanceUuid: String,
    private val answers: List<FragmentResultReceived>
) {

    /**
     * The answers list is posted exactly as given. Nothing here rejects an empty list.
     */
    suspend operator fun invoke() = viewModel.keysetHelper.p(
        "postAnswers",
        AnswersListPoster(
            viewModel.keysetHelper,
            questionnaireUuid,
            instanceUuid,
            answers
        ),
        androidx.room.r(20)
    )
}

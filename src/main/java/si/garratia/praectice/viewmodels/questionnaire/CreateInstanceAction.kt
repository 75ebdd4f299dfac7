package si.garratia.praectice.viewmodels.questionnaire

import si.garratia.praectice.repository.questionnaire.InstanceDetailsLoader

class CreateInstanceAction(
    private val viewModel: QuestionnaireViewModel,
    private val questionnaireUuid: String,
    private val userUuid: String
) {

    /**
     * The questionnaire and user UUIDs are fixed when the action is built, not read from the view
     * model.
     */
    suspend operator fun invoke() = viewModel.repository.cachedFlow(
        "createNewInstance",
        InstanceDetailsLoader(
            viewModel.repository,
            questionnaireUuid,
            userUuid
        ),
        { it.body() as String? }
    )
}

package si.garratia.praectice.viewmodels.questionnaire

import si.garratia.praectice.repository.questionnaire.InstanceDetailsLoader

class LoadInstanceDetailsAction(
    private val viewModel: QuestionnaireViewModel,
    private val questionnaireUuid: String,
    private val instanceUuid: String
) {

    /**
     * The questionnaire and instance UUIDs are fixed when the action is built, not read from the view
     * model.
     */
    suspend operator fun invoke() = viewModel.repository.requestFlow(
        "createNewInstance",
        InstanceDetailsLoader(
            viewModel.repository,
            questionnaireUuid,
            instanceUuid
        ),
        { it.body() as String? }
    )
}

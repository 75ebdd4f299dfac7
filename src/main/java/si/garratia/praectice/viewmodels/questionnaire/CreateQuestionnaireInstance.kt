package si.garratia.praectice.viewmodels.questionnaire

import si.garratia.praectice.repository.questionnaire.InstanceCreator
import java.util.UUID
import si.garratia.praectice.network.data.quiestionnaire.QuestionnaireInstanceRespData
import si.garratia.praectice.network.data.quiestionnaire.toUiData

class CreateQuestionnaireInstance(private val viewModel: QuestionnaireInstancesViewModel, private val questionnaireUuid: String) {
    suspend operator fun invoke() =
        // Each call uses a fresh random UUID. userTag must be set first, for example by
        // LoadUserTag, or the !! throws.
        viewModel.repository.requestFlow(
            "createNewInstance",
            InstanceCreator(
                viewModel.repository,
                questionnaireUuid,
                UUID.randomUUID().toString(),
                viewModel.userTag!!
            ),
            { (it.body() as QuestionnaireInstanceRespData?)?.toUiData() }
        )
}

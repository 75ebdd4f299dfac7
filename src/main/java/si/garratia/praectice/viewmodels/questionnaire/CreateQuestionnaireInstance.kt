package si.garratia.praectice.viewmodels.questionnaire

import si.garratia.praectice.repository.questionnaire.InstanceCreator
import java.util.UUID

class CreateQuestionnaireInstance(private val viewModel: QuestionnaireViewModel2, private val questionnaireUuid: String) {
    suspend operator fun invoke() =
        // Each call uses a fresh random UUID. userTag must be set first, for example by
        // LoadCurrentLanguage, or the !! throws.
        viewModel.repository.p(
            "createNewInstance",
            InstanceCreator(
                viewModel.repository,
                questionnaireUuid,
                UUID.randomUUID().toString(),
                viewModel.userTag!!
            ),
            androidx.room.r(14)
        )
}

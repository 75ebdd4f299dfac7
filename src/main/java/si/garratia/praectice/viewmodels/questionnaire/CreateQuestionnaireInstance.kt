package si.garratia.praectice.viewmodels.questionnaire

import kotlinx.coroutines.flow.Flow
import si.garratia.praectice.repository.questionnaire.InstanceCreator
import si.garratia.praectice.ui.data.InternState
import java.util.UUID

class CreateQuestionnaireInstance(private val viewModel: QuestionnaireViewModel2, private val title: String) {
    suspend operator fun invoke(): Flow<InternState> {
        // Each call uses a fresh random UUID. userTag must be set first, for example by
        // LoadCurrentLanguage, or the !! throws.
        return viewModel.repository.p(
            "createNewInstance",
            InstanceCreator(
                viewModel.repository,
                title,
                UUID.randomUUID().toString(),
                viewModel.userTag!!
            ),
            androidx.room.r(14)
        )
    }
}

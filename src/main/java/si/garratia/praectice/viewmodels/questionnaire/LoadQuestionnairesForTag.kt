package si.garratia.praectice.viewmodels.questionnaire

import kotlinx.coroutines.flow.Flow
import si.garratia.praectice.repository.questionnaire.QuestionnairesForTagLoader
import si.garratia.praectice.ui.data.InternState

class LoadQuestionnairesForTag(private val viewModel: QuestionnaireListViewModel) {
    /**
     * languageTag must be set before this call, or the !! throws; loadQuestionnaires sets it. The
     * key includes the tag.
     */
    suspend operator fun invoke(): Flow<InternState> {
        return viewModel.repository.p(
            "allQuestionnairesForTag: ${viewModel.languageTag!!}",
            QuestionnairesForTagLoader(viewModel.repository, viewModel.languageTag!!),
            androidx.room.r(18)
        )
    }
}

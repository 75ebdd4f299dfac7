package si.garratia.praectice.viewmodels.questionnaire

import si.garratia.praectice.repository.questionnaire.QuestionnairesForTagLoader

class LoadQuestionnairesForTag(private val viewModel: QuestionnaireListViewModel) {
    /**
     * languageTag must be set before this call, or the !! throws; loadQuestionnaires sets it. The
     * key includes the tag.
     */
    suspend operator fun invoke() =
        viewModel.repository.p(
            "allQuestionnairesForTag: ${viewModel.languageTag!!}",
            QuestionnairesForTagLoader(viewModel.repository, viewModel.languageTag!!),
            androidx.room.r(18)
        )
}

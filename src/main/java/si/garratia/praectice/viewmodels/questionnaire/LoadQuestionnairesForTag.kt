package si.garratia.praectice.viewmodels.questionnaire

import si.garratia.praectice.network.data.quiestionnaire.QuestionnaireInfoRespData
import si.garratia.praectice.network.data.quiestionnaire.toUiData
import si.garratia.praectice.repository.questionnaire.QuestionnairesForTagLoader

class LoadQuestionnairesForTag(private val viewModel: QuestionnaireListViewModel) {
    /**
     * userTag must be set before this call, or the !! throws; loadQuestionnaires sets it. The
     * key includes the tag.
     */
    suspend operator fun invoke() =
        viewModel.repository.requestFlow(
            "allQuestionnairesForTag: ${viewModel.userTag!!}",
            QuestionnairesForTagLoader(viewModel.repository, viewModel.userTag!!),
            { (it.body() as List<QuestionnaireInfoRespData>?)?.map { info -> info.toUiData() } }
        )
}

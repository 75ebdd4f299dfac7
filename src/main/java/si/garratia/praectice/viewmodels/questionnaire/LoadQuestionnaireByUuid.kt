/*
 * Builds a repository request flow, keyed "getQuestionnaireByUuid", that fetches the questionnaire
 * an instance belongs to and maps the response body to UI data.
 */
package si.garratia.praectice.viewmodels.questionnaire

import si.garratia.praectice.network.data.quiestionnaire.QuestionnaireRespData
import si.garratia.praectice.network.data.quiestionnaire.toUiData
import si.garratia.praectice.repository.questionnaire.QuestionnaireByUuidLoader
import si.garratia.praectice.ui.data.questionnaire.QuestionnaireInstanceUiData

class LoadQuestionnaireByUuid(
    private val viewModel: QuestionnaireViewModel,
    private val instanceData: QuestionnaireInstanceUiData
) {
    /**
     * A missing body or a failed cast gives null rather than an exception, through the safe cast
     * and safe call.
     */
    suspend operator fun invoke() =
        viewModel.repository.requestFlow(
            "getQuestionnaireByUuid",
            QuestionnaireByUuidLoader(viewModel.repository, instanceData.questionnaireUuid),
            { (it.body() as QuestionnaireRespData?)?.toUiData() }
        )
}

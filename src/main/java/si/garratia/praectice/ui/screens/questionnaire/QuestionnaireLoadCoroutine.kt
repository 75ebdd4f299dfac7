/*
 * Suspending block that asks the instances view model to load the questionnaire for the uuid given
 * at construction, ignoring the receiver scope.
 */
package si.garratia.praectice.ui.screens.questionnaire

import kotlinx.coroutines.CoroutineScope
import si.garratia.praectice.viewmodels.questionnaire.QuestionnaireInstancesViewModel

class QuestionnaireLoadCoroutine(
    private val viewModel: QuestionnaireInstancesViewModel,
    private val uuid: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        viewModel.loadQuestionnaire(uuid)
    }
}

package si.garratia.praectice.viewmodels.questionnaire

import si.garratia.praectice.ui.data.questionnaire.QuestionnaireInstanceUiData
import si.garratia.praectice.ui.screens.home.HomeNavigationCallback

class NavigateToQuestionnaire(
    private val onOpen: HomeNavigationCallback,
    private val instanceData: QuestionnaireInstanceUiData
) {
    /**
     * Runs the callback on the caller's context; QuestionnaireInstanceResultHandler calls this on
     * Main.
     */
    suspend operator fun invoke() {
        onOpen(instanceData)
    }
}

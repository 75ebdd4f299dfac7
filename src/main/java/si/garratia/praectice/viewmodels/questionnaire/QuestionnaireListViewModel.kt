/*
 * Holds the state of the questionnaire list screen. It derives the user tag and launches the load
 * through LoadQuestionnairesForTag and QuestionnaireListStateHandler. It exposes the list, a
 * loading flag and the screen state to the UI.
 */
package si.garratia.praectice.viewmodels.questionnaire

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import si.garratia.praectice.FarmRepositoryImpl
import si.garratia.praectice.settings.SettingsManager
import si.garratia.praectice.ui.data.ScreenUiState
import si.garratia.praectice.ui.data.questionnaire.QuestionnaireInfoUiData
import si.garratia.praectice.utils.Utils
import si.garratia.praectice.viewmodels.BaseViewModel
import si.garratia.praectice.viewmodels.ScreenStateHolder

class QuestionnaireListViewModel(
    val repository: FarmRepositoryImpl,
    val settingsManager: SettingsManager
) : BaseViewModel() {
    var userTag: String? = null
    val screenState = ScreenStateHolder()

    val questionnaires = MutableStateFlow(listOf<QuestionnaireInfoUiData>())
    /**
     * Read-only view for observers, while handlers write to questionnaires directly.
     */
    val questionnaireList = questionnaires.asStateFlow()

    val isLoading = MutableStateFlow(false)
    val isLoadingFlow: StateFlow<Boolean> = isLoading

    fun loadQuestionnaires() {
        // The tag is computed once and then reused, so a later change of the user name is not
        // picked up by this instance.
        if (userTag == null) {
            userTag = Utils.sha256Hex(settingsManager.userName)
        }

        launchTask(LoadQuestionnairesForTag(this)::invoke, QuestionnaireListStateHandler(this)::invoke)
    }

    fun showUi() {
        screenState.updateState(ScreenUiState.Ui)
    }
}

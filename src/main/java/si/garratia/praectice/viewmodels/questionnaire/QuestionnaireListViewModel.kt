package si.garratia.praectice.viewmodels.questionnaire

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import si.garratia.praectice.settings.SettingsManager
import si.garratia.praectice.ui.data.ScreenUiState
import si.garratia.praectice.ui.data.questionnaire.QuestionnaireInfoUiData
import si.garratia.praectice.utils.Utils
import si.garratia.praectice.viewmodels.BaseViewModel
import si.garratia.praectice.viewmodels.ScreenStateHolder

class QuestionnaireListViewModel(
    val repository: com.google.crypto.tink.util.b,
    val settingsManager: SettingsManager
) : BaseViewModel() {
    /**
     * Holds the SHA-256 hex of the user name. It is computed on the first load and reused on later
     * loads.
     */
    var languageTag: String? = null
    val events = ScreenStateHolder()

    val questionnaires = MutableStateFlow(listOf<QuestionnaireInfoUiData>())
    val questionnaireList = questionnaires.asStateFlow()

    val isLoading = MutableStateFlow(false)
    /**
     * Read-only view of isLoading for observers; writes go through isLoading.
     */
    val isLoadingFlow: StateFlow<Boolean> = isLoading

    fun loadQuestionnaires() {
        if (languageTag == null) {
            languageTag = Utils.sha256Hex(settingsManager.userName)
        }

        launchTask(LoadQuestionnairesForTag(this)::invoke, QuestionnaireListStateHandler(this)::invoke)
    }

    fun showUi() {
        events.updateState(ScreenUiState.Ui)
    }
}

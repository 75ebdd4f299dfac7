/*
 * Loads the instances of a chosen questionnaire for the current user's tag, and exposes the
 * instances, the screen state and a loading flag as state flows. Init starts LoadUserTag, and
 * loadQuestionnaire hashes the user name itself if the tag is still null. The load runs
 * QuestionnaireInstancesLoader through launchTask. Its background job converts responses to UI
 * data, and its stateHandler applies the success, error, loading and logout states in that order.
 */
package si.garratia.praectice.viewmodels.questionnaire

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import si.garratia.praectice.FarmRepositoryImpl
import si.garratia.praectice.R
import si.garratia.praectice.network.data.quiestionnaire.QuestionnaireInstanceRespData
import si.garratia.praectice.network.data.quiestionnaire.toUiData
import si.garratia.praectice.repository.questionnaire.QuestionnaireInstancesLoader
import si.garratia.praectice.settings.SettingsManager
import si.garratia.praectice.ui.data.ScreenUiState
import si.garratia.praectice.ui.data.questionnaire.QuestionnaireInstanceUiData
import si.garratia.praectice.utils.Utils
import si.garratia.praectice.viewmodels.BaseViewModel
import si.garratia.praectice.viewmodels.ScreenStateHolder

class QuestionnaireInstancesViewModel(
    val repository: FarmRepositoryImpl,
    val settingsManager: SettingsManager
) : BaseViewModel() {

    /**
     * ScreenStateHolder owns the screen state. setUiState is the only writer in this class, and
     * uiState is the read-only view of it.
     */
    private val uiStateHolder = ScreenStateHolder()
    val uiState: StateFlow<ScreenUiState> = uiStateHolder.uiState

    private var selectedUuid: String? = null
    var userTag: String? = null

    private val instances = MutableStateFlow<List<QuestionnaireInstanceUiData>>(emptyList())
    val instancesFlow = instances.asStateFlow()

    private val isLoading = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = isLoading

    init {
        viewModelScope.launch {
            LoadUserTag(this@QuestionnaireInstancesViewModel)()
        }
    }

    fun loadQuestionnaire(uuid: String) {
        selectedUuid = uuid
        // When no tag is set yet, the tag falls back to Utils.sha256Hex of the user name.
        if (userTag == null) {
            userTag = Utils.sha256Hex(settingsManager.getUserName())
        }
        // The background job maps the response body to a list of UI data, so the state handler
        // gets items that are already converted. A null body maps to null.
        launchTask(
            backgroundJob = {
                repository.requestFlow(
                    "getQuestionnaireInstancesForTag",
                    QuestionnaireInstancesLoader(repository, uuid, userTag!!),
                    { response -> (response.body() as List<QuestionnaireInstanceRespData>?)?.map { it.toUiData() } }
                )
            },
            stateHandler = {
                when {
                    it.success != null -> {
                        // Instances are sorted newest first by timestamp. A null list becomes
                        // empty, so instances from an earlier load are cleared.
                        instances.value =
                            (it.success.data as List<QuestionnaireInstanceUiData>?)?.sortedByDescending { f -> f.timestamp } ?: emptyList()
                        setUiState(ScreenUiState.Ui)
                        isLoading.value = false
                    }
                    it.errorStr != null -> {
                        setUiState(
                            ScreenUiState.Error(
                                it.errorStr,
                                R.string.button_i_understand
                            )
                        )
                        isLoading.value = false
                    }
                    it.isLoading -> {
                        setUiState(ScreenUiState.Loading)
                    }
                    // Logout leaves both the screen state and isLoading untouched and passes
                    // control to markSessionExpired.
                    it.logout -> {
                        markSessionExpired()
                    }
                }
            }
        )
    }

    fun resetUi() {
        setUiState(ScreenUiState.Ui)
    }

    fun setUiState(state: ScreenUiState) {
        uiStateHolder.updateState(state)
    }
}

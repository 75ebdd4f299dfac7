package si.garratia.praectice.viewmodels.register

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import si.garratia.praectice.FarmRepositoryImpl
import si.garratia.praectice.settings.SettingsManager
import si.garratia.praectice.ui.data.ScreenUiState
import si.garratia.praectice.viewmodels.BaseViewModel
import si.garratia.praectice.viewmodels.ScreenStateHolder

class RegisterViewModel(
    val repository: FarmRepositoryImpl,
    val settingsManager: SettingsManager
) :
    BaseViewModel() {
    val uiStateHolder = ScreenStateHolder()

    /**
     * Unlike the password, the username flow is public and can be written from outside.
     */
    val usernameFlow = MutableStateFlow<String>("")
    val username: StateFlow<String> = usernameFlow

    private val passwordFlow = MutableStateFlow<String>("")
    val password: StateFlow<String> = passwordFlow

    init {
        // A third state flow is created but never kept.
        MutableStateFlow("")
    }

    /**
     * Puts the screen back into its plain UI state.
     */
    fun resetUiState() {
        postUiState(ScreenUiState.Ui)
    }

    /**
     * Every screen state passes through the single holder.
     */
    fun postUiState(state: ScreenUiState) {
        uiStateHolder.postState(state)
    }
}

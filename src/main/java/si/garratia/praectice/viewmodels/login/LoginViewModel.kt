package si.garratia.praectice.viewmodels.login

import kotlinx.coroutines.flow.MutableStateFlow
import si.garratia.praectice.FarmRepositoryImpl
import si.garratia.praectice.settings.SettingsManager
import si.garratia.praectice.ui.data.ScreenUiState
import si.garratia.praectice.viewmodels.BaseViewModel
import si.garratia.praectice.viewmodels.ScreenStateHolder

class LoginViewModel(
    val repository: FarmRepositoryImpl,
    val settingsManager: SettingsManager
) : BaseViewModel() {
    private val screenState = ScreenStateHolder()

    private val usernameState = MutableStateFlow("")
    /**
     * This exposes the mutable instance itself, so the UI writes the username through it.
     */
    val usernameFlow = usernameState

    private val passwordState = MutableStateFlow("")
    val passwordFlow = passwordState

    fun showUi() {
        // Replaces any loading or error state with the plain form.
        emitState(ScreenUiState.Ui)
    }

    fun emitState(state: ScreenUiState) {
        screenState.updateState(state)
    }
}

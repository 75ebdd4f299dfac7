package si.garratia.praectice.viewmodels.login

import kotlinx.coroutines.flow.MutableStateFlow
import si.garratia.praectice.R
import splitties.init.appCtx
import si.garratia.praectice.FarmRepositoryImpl
import si.garratia.praectice.settings.SettingsManager
import si.garratia.praectice.ui.data.ScreenUiState
import si.garratia.praectice.viewmodels.BaseViewModel
import si.garratia.praectice.viewmodels.ScreenStateHolder

class LoginViewModel(
    val repository: FarmRepositoryImpl,
    val settingsManager: SettingsManager
) : BaseViewModel() {
    val screenState = ScreenStateHolder()

    private val usernameState = MutableStateFlow("")
    /**
     * This exposes the mutable instance itself, so the UI writes the username through it.
     */
    val loginUserName = usernameState

    private val passwordState = MutableStateFlow("")
    val loginPassword = passwordState

    fun resetState() {
        // Replaces any loading or error state with the plain form.
        emitState(ScreenUiState.Ui)
    }

    fun emitState(state: ScreenUiState) {
        screenState.updateState(state)
    }

    /**
     * The field callbacks: a name alone, or the password by name; the other keeps its value.
     */
    fun loginInput(username: String = usernameState.value, password: String = passwordState.value) {
        usernameState.value = username
        passwordState.value = password
    }

    /**
     * Logs in with Basic auth; LoginStateObserver then fetches the user and goes to Home.
     */
    fun loginUser(username: String, password: String) {
        launchTask({ LoginRequester(this, username, password).request() }, { LoginStateObserver(this).observe(it) })
    }

    /**
     * Closing the loading dialog stops the running login and shows the form again.
     */
    fun loadingClose() {
        cancelJob()
        resetState()
    }

    /**
     * The credentials or the session were refused (401/403): the stored settings are wiped and,
     * as on the register screen, the error dialog shows; its button returns to the form.
     */
    fun logout() {
        settingsManager.clear()
        emitState(ScreenUiState.Error(appCtx.getString(R.string.general_error_desc), R.string.button_i_understand))
    }
}

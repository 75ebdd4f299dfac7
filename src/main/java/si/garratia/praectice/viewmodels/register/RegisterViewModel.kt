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
    val screenState = ScreenStateHolder()

    /**
     * Unlike the password, the username flow is public and can be written from outside.
     */
    val usernameFlow = MutableStateFlow<String>("")
    val registerUserName: StateFlow<String> = usernameFlow

    val passwordFlow = MutableStateFlow<String>("")
    val registerPassword: StateFlow<String> = passwordFlow

    init {
        // A third state flow is created but never kept.
        MutableStateFlow("")
    }

    /**
     * Puts the screen back into its plain UI state.
     */
    fun resetState() {
        postUiState(ScreenUiState.Ui)
    }

    /**
     * Every screen state passes through the single holder.
     */
    fun postUiState(state: ScreenUiState) {
        screenState.updateState(state)
    }

    /**
     * The field callbacks: a name alone, or the password by name; the other keeps its value.
     */
    fun registerInput(username: String = usernameFlow.value, password: String = passwordFlow.value) {
        usernameFlow.value = username
        passwordFlow.value = password
    }

    /**
     * Registers the user; RegisterStateHandler then stores the login and goes to Home.
     */
    fun registerUser(username: String, password: String) {
        launchTask({ RegisterCoroutine(this, username, password).invoke() }, { RegisterStateHandler(this, username).handle(it) })
    }

    /**
     * Closing the loading dialog stops the running registration and shows the form again.
     */
    fun loadingClose() {
        cancelJob()
        resetState()
    }
}

/*
 * Drives LoginViewModel and RegisterViewModel through the FarmRepositoryImpl and a SettingsManager
 * over Robolectric shared preferences, with an in-process fake of LoginApi and UserApi answering
 * the calls. Each test calls the view model and then blocks until screenState's uiState shows the
 * awaited state. It then checks what request the fake received and what the settings saved. Within
 * a test, one settings object is shared by every view model, so each step sees the preferences
 * left by the steps before it.
 */
package si.garratia.praectice.viewmodels

import android.content.Context
import java.util.Base64
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Response
import si.garratia.praectice.FarmRepositoryImpl
import si.garratia.praectice.R
import si.garratia.praectice.network.api.LoginApi
import si.garratia.praectice.network.api.UserApi
import si.garratia.praectice.network.data.UserInfoRespData
import si.garratia.praectice.network.data.UserPostData
import si.garratia.praectice.settings.SettingsManager
import si.garratia.praectice.ui.data.ScreenUiState
import si.garratia.praectice.utils.Utils
import si.garratia.praectice.viewmodels.login.LoginViewModel
import si.garratia.praectice.viewmodels.register.RegisterViewModel

@RunWith(RobolectricTestRunner::class)
class AuthViewModelsTest {

    /** Answers login and register with the given HTTP code; 0 never answers. */
    private class Backend(private val code: Int) : LoginApi, UserApi {
        /**
         * These hold the last login header and the last registration body the repository sent, so
         * tests can check how credentials were encoded.
         */
        var authorization: String? = null
        var registered: UserPostData? = null

        override suspend fun login(basicAuthorizationHeaderValue: String): Response<Any> {
            authorization = basicAuthorizationHeaderValue
            return reply()
        }

        override suspend fun register(data: UserPostData): Response<Any> {
            registered = data
            return reply()
        }

        /**
         * Succeeds with a fixed user whatever code the backend was given.
         */
        override suspend fun getUserInfo(): Response<UserInfoRespData> =
            Response.success(UserInfoRespData("ana", "2024-01-01", "user"))

        /**
         * Code 0 suspends until cancelled, 200 succeeds with an empty Unit body, and any other
         * code gives an error response. That error's JSON message "refused" is what the tests
         * expect to see as the shown error text.
         */
        private suspend fun reply(): Response<Any> = when (code) {
            0 -> awaitCancellation()
            200 -> Response.success(Unit)
            else -> Response.error(code, """{"errorCode":"$code","message":"refused"}""".toResponseBody())
        }
    }

    private val context = RuntimeEnvironment.getApplication()
    /**
     * The tests read "Authorization.Key" from the first file and "User.Logged.In.Key" from the
     * second directly.
     */
    private val settings = SettingsManager(
        context.getSharedPreferences("Praectice.Settings", Context.MODE_PRIVATE),
        context.getSharedPreferences("Praectice.Settings.User", Context.MODE_PRIVATE),
    )

    /**
     * One Backend object serves both APIs. The inner FarmRepositoryImpl takes the APIs, and the
     * outer one adds the settings.
     */
    private fun repository(backend: Backend) =
        FarmRepositoryImpl(FarmRepositoryImpl(backend as LoginApi, backend as UserApi), settings)

    /**
     * withTimeout makes a state that never arrives fail the test after 10 s instead of hanging.
     */
    private fun ScreenStateHolder.await(match: (ScreenUiState) -> Boolean): ScreenUiState =
        runBlocking { withTimeout(10_000) { uiState.first(match) } }

    @Test
    fun loginStoresTheSessionAndGoesHome() {
        val backend = Backend(200)
        val viewModel = LoginViewModel(repository(backend), settings)
        // The first positional argument is the user name. The values are then read back from the
        // view model, so the test also checks that input reaches its state.
        viewModel.loginInput("ana")
        viewModel.loginInput(password = "secret")
        viewModel.loginUser(viewModel.loginUserName.value, viewModel.loginPassword.value)

        val state = viewModel.screenState.await { it is ScreenUiState.Navigate } as ScreenUiState.Navigate
        assertEquals("Home", state.dest)
        assertTrue(state.pop)
        // The header is Basic plus Base64 of "ana:" followed by the SHA-256 hex of "secret", so
        // the raw password is never sent.
        val basic = "Basic " + Base64.getEncoder().encodeToString("ana:${Utils.sha256Hex("secret")}".toByteArray())
        assertEquals(basic, backend.authorization)
        assertEquals(basic, settings.preferences.getString("Authorization.Key", null))
        assertTrue(settings.userPreferences.getBoolean("User.Logged.In.Key", false))
        assertEquals("ana", settings.userName)
    }

    @Test
    fun loginErrorsReturnToTheFormAndARefusedSessionLogsOut() {
        // A failed call shows its message with the acknowledge button; the button resets the form.
        val failing = LoginViewModel(repository(Backend(500)), settings)
        // A 500 reply becomes an Error carrying the body's message.
        failing.loginUser("ana", "secret")
        val error = failing.screenState.await { it is ScreenUiState.Error } as ScreenUiState.Error
        assertEquals("refused", error.errorStr)
        assertEquals(R.string.button_i_understand, error.buttonTextResId)
        failing.resetState()
        assertEquals(ScreenUiState.Ui, failing.screenState.uiState.value)

        // Closing the loading dialog stops a login that does not answer.
        val waiting = LoginViewModel(repository(Backend(0)), settings)
        // Backend(0) never answers, so the login stays in Loading until loadingClose cancels it.
        // Closing must also clear job and return the screen to Ui.
        waiting.loginUser("ana", "secret")
        waiting.screenState.await { it == ScreenUiState.Loading }
        waiting.loadingClose()
        assertEquals(ScreenUiState.Ui, waiting.screenState.uiState.value)
        assertNull(waiting.job)

        // 401 (wrong password): the stored session is wiped and the error dialog shows.
        settings.userPreferences.edit().putBoolean("User.Logged.In.Key", true).commit()
        val refused = LoginViewModel(repository(Backend(401)), settings)
        refused.loginUser("ana", "wrong")
        val refusal = refused.screenState.await { it is ScreenUiState.Error } as ScreenUiState.Error
        assertEquals(R.string.button_i_understand, refusal.buttonTextResId)
        assertFalse(settings.userPreferences.getBoolean("User.Logged.In.Key", false))
        assertNull(settings.preferences.getString("Authorization.Key", null))
    }

    @Test
    fun registerGoesHomeOrShowsTheRefusal() {
        val backend = Backend(200)
        val viewModel = RegisterViewModel(repository(backend), settings)
        viewModel.registerInput("bo")
        viewModel.registerInput(password = "pw")
        viewModel.registerUser(viewModel.registerUserName.value, viewModel.registerPassword.value)
        val state = viewModel.screenState.await { it is ScreenUiState.Navigate } as ScreenUiState.Navigate
        assertEquals("Home", state.dest)
        // The registration body carries the name and the SHA-256 hex of the password, not the
        // password itself.
        assertEquals(UserPostData("bo", Utils.sha256Hex("pw")), backend.registered)
        // A successful registration also signs the user in and stores the name, as a login does.
        assertTrue(settings.userPreferences.getBoolean("User.Logged.In.Key", false))
        assertEquals("bo", settings.userName)

        // A name that exists already is refused: the error, then back to the form.
        val taken = RegisterViewModel(repository(Backend(409)), settings)
        // A 409 reply for a taken name follows the same Error path, with the body's message shown.
        taken.registerUser("bo", "pw")
        val error = taken.screenState.await { it is ScreenUiState.Error } as ScreenUiState.Error
        assertEquals("refused", error.errorStr)
        taken.resetState()
        assertEquals(ScreenUiState.Ui, taken.screenState.uiState.value)
    }
}

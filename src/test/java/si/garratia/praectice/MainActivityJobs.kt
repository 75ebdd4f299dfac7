package si.garratia.praectice

import android.Manifest
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import si.garratia.praectice.context.AppCtxInitProvider
import si.garratia.praectice.settings.SettingsManager
import stubs.backend.StandInBackend
import stubs.keystore.AndroidKeyStoreStandIn

/** What the jobs through MainActivity share: the start as a device makes it, the stand-in backend, the screen's nodes. */
@RunWith(RobolectricTestRunner::class)
abstract class MainActivityJobs {
    @get:Rule
    val compose = createEmptyComposeRule()

    protected val backend = StandInBackend()
    protected val app get() = RuntimeEnvironment.getApplication() as PraecticeApp
    protected val settings get() = (app.generatedComponent() as ApplicationComponentImpl).settingsManagerProvider.get() as SettingsManager

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(AppCtxInitProvider::class.java)
        AndroidKeyStoreStandIn.register()
        // Notifications allowed already, so Home asks for nothing.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        System.setProperty("praectice.backend", backend.start())
        // No newer app in storage, so the update check stays out of these jobs' way.
        backend.data.remove("deploymentFiles")
    }

    @After
    fun tearDown() = backend.stop()

    protected fun text(id: Int) = app.getString(id)
    protected fun button(id: Int) = hasText(text(id)) and hasClickAction() and isEnabled()
    protected fun field(id: Int) = hasText(text(id)) and hasSetTextAction()

    protected fun shows(matcher: SemanticsMatcher) = compose.waitUntil(20_000) {
        compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
    }

    /** Clicks the first node that [matcher] finds, once one is there to click. */
    protected fun click(matcher: SemanticsMatcher) = compose.waitUntil(20_000) {
        runCatching { compose.onAllNodes(matcher)[0].performClick() }.isSuccess
    }

    /** Starts the app and lets the splash run its course. */
    protected fun start(block: (ActivityScenario<MainActivity>) -> Unit) = ActivityScenario.launch(MainActivity::class.java).use {
        compose.mainClock.advanceTimeBy(2_500)
        block(it)
    }

    /** A session as a login leaves it: the flag, the user name and the given token. */
    protected fun loggedIn(token: String, user: String = "farmer") {
        settings.userPreferences.edit().putBoolean("User.Logged.In.Key", true).putString("User.Name.Key", user).commit()
        settings.preferences.edit().putString("Auth.Token.Key", token).commit()
    }

    protected fun user(name: String) = backend.list("users").first { it["Username"] == name }

    protected fun farmer() = user("farmer")

    protected fun logIn(user: String, password: String) {
        shows(button(R.string.button_login))
        compose.onNode(field(R.string.user_name)).performTextInput(user)
        compose.onNode(field(R.string.password)).performTextInput(password)
        compose.onNode(button(R.string.button_login)).performClick()
    }
}

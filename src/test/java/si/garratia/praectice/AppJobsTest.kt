package si.garratia.praectice

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import android.Manifest
import android.app.DownloadManager
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import si.garratia.praectice.context.AppCtxInitProvider
import si.garratia.praectice.settings.SettingsManager
import stubs.backend.StandInBackend
import stubs.backend.home
import stubs.keystore.AndroidKeyStoreStandIn

/** The start, sign-in and home jobs through MainActivity against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class AppJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = StandInBackend()
    private val app get() = RuntimeEnvironment.getApplication() as PraecticeApp
    private val settings get() = (app.generatedComponent() as ApplicationComponentImpl).settingsManagerProvider.get() as SettingsManager

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(AppCtxInitProvider::class.java)
        AndroidKeyStoreStandIn.register()
        // Notifications allowed already, so Home asks for nothing.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        System.setProperty("praectice.backend", backend.start())
        // No newer app in storage, so the update check stays out of these jobs' way.
        backend.route("GET", "storage/ls", auth = false) { StandInBackend.Reply(200, emptyList<String>()) }
    }

    @After
    fun tearDown() = backend.stop()

    private fun text(id: Int) = app.getString(id)
    private fun button(id: Int) = hasText(text(id)) and hasClickAction() and isEnabled()
    private fun field(id: Int) = hasText(text(id)) and hasSetTextAction()

    private fun shows(matcher: SemanticsMatcher) = compose.waitUntil(20_000) {
        compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
    }

    /** Starts the app and lets the splash run its course. */
    private fun start(block: (ActivityScenario<MainActivity>) -> Unit) = ActivityScenario.launch(MainActivity::class.java).use {
        compose.mainClock.advanceTimeBy(2_500)
        block(it)
    }

    /** The storage's own listing again (home.json, read with the API key), which holds a newer app than 1.0. */
    private fun newerAppInStorage() = backend.home()

    /** A session as a login leaves it: the flag, the user name and the given token. */
    private fun loggedIn(token: String) {
        settings.userPreferences.edit().putBoolean("User.Logged.In.Key", true).putString("User.Name.Key", "farmer").commit()
        settings.preferences.edit().putString("Auth.Token.Key", token).commit()
    }

    private fun farmer() = backend.list("users").first { it["Username"] == "farmer" }

    private fun logIn(user: String, password: String) {
        shows(button(R.string.button_login))
        compose.onNode(field(R.string.user_name)).performTextInput(user)
        compose.onNode(field(R.string.password)).performTextInput(password)
        compose.onNode(button(R.string.button_login)).performClick()
    }

    @Test
    fun withoutASessionTheSplashLeadsToLogin() = start {
        shows(button(R.string.button_login))
    }

    @Test
    fun aLoggedInUserLeavesTheSplashForHome() {
        loggedIn(backend.issueToken(farmer()))
        start { shows(button(R.string.footer_settings)) }
    }

    @Test
    fun loginLeadsHomeToTheUsersFarms() = start {
        logIn("farmer", "praectice")
        shows(hasText("Green Valley"))
    }

    @Test
    fun aWrongPasswordShowsTheErrorAndItsButtonReturnsToTheForm() = start {
        logIn("farmer", "wrong")
        shows(button(R.string.button_i_understand))
        compose.onNode(button(R.string.button_i_understand)).performClick()
        shows(button(R.string.button_login))
    }

    @Test
    fun registerLeadsHomeAndAnExistingNameIsRefused() = start {
        shows(button(R.string.new_user))
        compose.onNode(button(R.string.new_user)).performClick()
        compose.onNode(field(R.string.user_name)).performTextInput("farmer")
        compose.onNode(field(R.string.password)).performTextInput("secret")
        compose.onNode(button(R.string.button_register)).performClick()
        shows(button(R.string.button_i_understand))
        compose.onNode(button(R.string.button_i_understand)).performClick()

        compose.onNode(field(R.string.user_name)).performTextInput("2")
        compose.onNode(button(R.string.button_register)).performClick()
        shows(hasText(text(R.string.no_farms)))
    }

    @Test
    fun anExpiredTokenIsRefreshedAndTheFarmsStillCome() {
        val lifetime = (backend.settings as MutableMap<Any?, Any?>)
        lifetime["tokenLifetimeSeconds"] = 0
        loggedIn(backend.issueToken(farmer()))
        lifetime["tokenLifetimeSeconds"] = 900
        start { shows(hasText("Green Valley")) }
    }

    @Test
    fun logoutLeadsBackToLogin() {
        loggedIn(backend.issueToken(farmer()))
        start {
            shows(button(R.string.footer_settings))
            compose.onNode(button(R.string.footer_settings)).performClick()
            shows(button(R.string.button_logout))
            compose.onNode(button(R.string.button_logout)).performClick()
            compose.mainClock.advanceTimeBy(2_500)
            shows(button(R.string.button_login))
        }
    }

    @Test
    fun theSettingsTabOffersTheUpdateAndOpensTheQuestionnaires() {
        loggedIn(backend.issueToken(farmer()))
        // Not a checking start, so the app stays home.
        settings.preferences.edit().putInt("New.App.Version.Count", 1).commit()
        newerAppInStorage()
        start {
            shows(button(R.string.footer_settings))
            compose.onNode(button(R.string.footer_settings)).performClick()
            shows(button(R.string.button_update_available))
            compose.onNode(button(R.string.button_show_questionnaires)).performClick()
            shows(hasText("Farm practices"))
        }
    }

    @Test
    fun theFirstStartOffersTheNewVersionAndRecordsItsDownload() {
        loggedIn(backend.issueToken(farmer()))
        newerAppInStorage()
        start { scenario ->
            shows(button(R.string.button_download))
            compose.onNode(button(R.string.button_download)).performClick()
            compose.waitForIdle()
            val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
            assertEquals(1, downloads.requestCount)
            val id = (0L..9L).first { downloads.getRequest(it) != null }
            val request = shadowOf(downloads.getRequest(id))
            assertTrue(request.uri.toString().endsWith("/storage/files/Deployment/praectice-2.1.0.apk"))
            assertEquals(app.getString(R.string.read_api_key), request.requestHeaders.single { it.first == "X-API-Key" }.second)

            app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(app.packageName).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity { assertEquals(id, it.completedDownloadId.value) }
        }
    }
}

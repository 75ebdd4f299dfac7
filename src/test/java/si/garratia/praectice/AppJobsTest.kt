/*
 * These tests start MainActivity through the Compose rule against the local backend that the base
 * class starts for each test. Each test first sets up the session in preferences, or the files in
 * the backend's data, then calls start. It waits for nodes with shows and drives them with clicks
 * and typed text. setUp removes "deploymentFiles", so the update check finds nothing unless a test
 * calls newerAppInStorage, which puts the seeded entry back.
 */
package si.garratia.praectice

import android.app.DownloadManager
import android.content.Intent
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import si.garratia.praectice.ui.data.ScreenUiState
import si.garratia.praectice.ui.screens.ScreenContent
import stubs.backend.StandInBackend

/** The start, sign-in and home jobs through MainActivity against the stand-in backend. */
class AppJobsTest : MainActivityJobs() {
    /** The storage's files again, as home.json seeds them (read with the API key): a newer app than 1.0. */
    private fun newerAppInStorage() = backend.data.put("deploymentFiles", StandInBackend.seed("home.json")["deploymentFiles"])

    @Test
    fun withoutASessionTheSplashLeadsToLogin() = start {
        shows(button(R.string.button_login))
    }

    @Test
    fun aLoggedInUserLeavesTheSplashForHome() {
        // A token issued by the backend for the seeded farmer, plus the logged-in flag, lets the
        // splash go straight home. The settings footer button only appears there.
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
        // The error screen's own button is what brings back the form with its login button.
        compose.onNode(button(R.string.button_i_understand)).performClick()
        shows(button(R.string.button_login))
    }

    @Test
    fun registerLeadsHomeAndAnExistingNameIsRefused() = start {
        // The first attempt reuses the seeded name "farmer", so it is refused and shows the error
        // button.
        shows(button(R.string.new_user))
        compose.onNode(button(R.string.new_user)).performClick()
        compose.onNode(field(R.string.user_name)).performTextInput("farmer")
        compose.onNode(field(R.string.password)).performTextInput("secret")
        compose.onNode(button(R.string.button_register)).performClick()
        shows(button(R.string.button_i_understand))
        compose.onNode(button(R.string.button_i_understand)).performClick()

        // performTextInput adds to the text the field already holds, so the second attempt uses a
        // name other than the refused one and reaches a home with no farms.
        compose.onNode(field(R.string.user_name)).performTextInput("2")
        compose.onNode(button(R.string.button_register)).performClick()
        shows(hasText(text(R.string.no_farms)))
    }

    @Test
    fun aNavigateStateNavigatesOnceWhileItsScreenIsDrawnAgain() = start { scenario ->
        var navigations = 0
        val shown = mutableStateOf("")
        scenario.onActivity {
            it.setContent {
                val text = shown.value
                // Only the last callback before the content counts navigations; the other
                // callbacks do nothing.
                ScreenContent(ScreenUiState.Navigate(null, "Home", true), {}, {}, {}, {}, {}, {}, {}, { _, _, _, _ -> navigations++ }) { Text(text) }
            }
        }
        compose.waitForIdle()
        // Changing shown makes the content compose again with the same Navigate state; the count
        // must stay at 1.
        shown.value = "again"
        compose.waitForIdle()
        assertEquals(1, navigations)
    }

    @Test
    fun anExpiredTokenIsRefreshedAndTheFarmsStillCome() {
        val lifetime = (backend.settings as MutableMap<Any?, Any?>)
        // With a lifetime of 0 the stored token is already expired at start. Setting 900 back
        // means the refreshed token lasts, so the farm list can load.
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
            // The same 2,500 ms that start gives the splash, so the login screen has time to
            // follow the logout.
            compose.mainClock.advanceTimeBy(2_500)
            shows(button(R.string.button_login))
        }
    }

    @Test
    fun theSettingsTabOffersTheUpdateAndOpensTheQuestionnaires() {
        loggedIn(backend.issueToken(farmer()))
        // Not a checking start, so the app stays home.
        settings.preferences.edit().putInt("New.App.Version.Count", 1).commit()
        // Done after loggedIn and before start, so the update check sees the newer file on this
        // start.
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
            // Exactly one download request must have been enqueued by the click.
            assertEquals(1, downloads.requestCount)
            // The request id is not known in advance, so the first id in 0..9 that has a request
            // is used.
            val id = (0L..9L).first { downloads.getRequest(it) != null }
            val request = shadowOf(downloads.getRequest(id))
            // The file name gives [2, 1, 0]. Compared with [1, 0], the first parts already differ
            // (2 > 1), so compareVersions chooses this file as the newer version.
            assertTrue(request.uri.toString().endsWith("/storage/files/Deployment/praectice-2.1.0.apk"))
            // The download must carry the read API key from resources as its "X-API-Key" header.
            assertEquals(app.getString(R.string.read_api_key), request.requestHeaders.single { it.first == "X-API-Key" }.second)

            // setPackage limits the broadcast to this app, and the extra carries the id found
            // above, as the system sends it when a download ends.
            app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(app.packageName).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
            // Idling the main looper lets the receiver handle the broadcast before the activity is
            // checked.
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity { assertEquals(id, it.completedDownloadId.value) }
        }
    }
}

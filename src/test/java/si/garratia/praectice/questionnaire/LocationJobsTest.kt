/*
 * Runs MainActivity under Robolectric to the GPS question of an existing draft, with locations
 * sent through the shadow LocationManager. `atTheMainFieldQuestion()` stores a draft with four
 * answers and logs in. It then walks the settings and list screens to that draft and steps Next
 * until the question about the main field, whose Next must start disabled. Whether updates run is
 * read from the shadow's registered listeners, so waiting on `tracking` shows when the app starts
 * or stops them. Toasts are read back through ShadowToast.
 */
package si.garratia.praectice.questionnaire

import android.Manifest
import android.app.Activity
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.test.core.app.ActivityScenario
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowToast
import si.garratia.praectice.MainActivity
import si.garratia.praectice.MainActivityJobs
import si.garratia.praectice.R
import si.garratia.praectice.utils.Utils

/** Coordinates from GPS through MainActivity: question 6 of "Farm practices", with the device's location manager giving the fixes. */
class LocationJobsTest : MainActivityJobs() {
    /**
     * Through this shadow the tests switch providers on and off, send fixes and see the registered
     * listeners.
     */
    private val locations get() = shadowOf(app.getSystemService(LocationManager::class.java))
    /**
     * This is true while any update listener is registered; the app adding and removing its
     * listener is what these tests observe.
     */
    private val tracking get() = locations.getLocationUpdateListeners().isNotEmpty()

    /**
     * The default coordinates are the values `coordinatesShow()` expects, and `accuracy` is the
     * radius the app compares with its precision limit.
     */
    private fun fix(accuracy: Float, latitude: Double = 46.0569, longitude: Double = 14.5058) = Location(LocationManager.GPS_PROVIDER).apply {
        this.latitude = latitude
        this.longitude = longitude
        this.accuracy = accuracy
        time = System.currentTimeMillis()
        elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    }

    /**
     * Polls through the compose rule for up to 20 seconds and fails the test if the condition
     * never holds.
     */
    private fun until(condition: () -> Boolean) = compose.waitUntil(20_000, condition)

    /**
     * Grants fine location only. The test that never calls this sees the permission refused.
     */
    private fun grantLocation() = shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)

    /** Asks for the current location and waits until the updates run. */
    private fun requestTracking() {
        click(button(R.string.request_current_location))
        until { tracking }
    }

    private fun coordinatesShow() {
        shows(field(R.string.latitude) and hasText("46.0569"))
        shows(field(R.string.longitude) and hasText("14.5058"))
    }

    /** The farmer's entry with questions 1-5 answered: opened and stepped on to question 6. */
    private fun atTheMainFieldQuestion(block: (ActivityScenario<MainActivity>) -> Unit) {
        loggedIn(backend.issueToken(farmer()))
        // The draft is added before `start` so the activity loads it. Its tag is the SHA-256 hex
        // of the username, and its answers to 101, 102, 104 and 105 let Next pass the earlier
        // questions.
        backend.list("questionnaireInstances") += mutableMapOf(
            "id" to 2, "uuid" to "c0ffee00-1111-4222-8333-444455556666", "tag" to Utils.sha256Hex("farmer"),
            "questionnaireUuid" to "6f1c2a9e-0d1b-4c8e-9a57-3b2f0c4d1e01", "status" to "Draft", "updated" to "2025-05-01T08:00:00.000Z",
            "answers" to mutableListOf(
                mapOf("sectionId" to 10, "questionId" to 101, "answer" to "Green Valley"),
                mapOf("sectionId" to 10, "questionId" to 102, "answer" to 12),
                mapOf("sectionId" to 11, "questionId" to 104, "answer" to true),
                mapOf("sectionId" to 11, "questionId" to 105, "answer" to "2025-04-01T08:00:00.000Z")
            )
        )
        start { scenario ->
            click(button(R.string.footer_settings))
            click(button(R.string.button_show_questionnaires))
            click(hasText("Farm practices"))
            click(hasText("Draft"))
            shows(hasText("Name of the farm"))
            // Each Next must bring up the question whose text contains the next label, ending at
            // the GPS question.
            for (next in listOf("How many fields", "Farm area", "Do you irrigate", "When did sowing", "Where is the main field?")) {
                click(button(R.string.button_next))
                shows(hasText(next, substring = true))
            }
            // Next stays disabled until coordinates are filled, which is what each test then
            // provides.
            compose.onNode(hasText(text(R.string.button_next))).assertIsNotEnabled()
            block(scenario)
        }
    }

    @Test
    fun aFixFillsTheCoordinatesEnablesNextAndStopsTheUpdates() {
        grantLocation()
        atTheMainFieldQuestion {
            requestTracking()
            locations.simulateLocation(fix(5f))
            coordinatesShow()
            shows(button(R.string.button_next))
            // After a good fix the updates must stop on their own, with no call from the test.
            until { !tracking }
            // Within the precision limit, and stopped before the timeout: no toast then or later.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            assertNull(ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun offlineEachRequestStopsAtItsOwnFix() {
        grantLocation()
        atTheMainFieldQuestion {
            // With the default network inactive, the request has to work from GPS fixes alone.
            shadowOf(app.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
            requestTracking()
            locations.simulateLocation(fix(5f))
            coordinatesShow()
            until { !tracking }
            // A second request waits for a fix of its own.
            requestTracking()
            // Different coordinates prove that the second request filled the fields from its own
            // fix, not from the first fix again.
            locations.simulateLocation(fix(5f, 46.1, 14.6))
            shows(hasSetTextAction() and hasText("46.1"))
            shows(hasSetTextAction() and hasText("14.6"))
        }
    }

    @Test
    fun withLocationOffTheSettingsPromptShowsAndItsReturnStartsTheUpdates() {
        grantLocation()
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        atTheMainFieldQuestion { scenario ->
            click(button(R.string.request_current_location))
            var prompt: ShadowActivity.IntentSenderRequest? = null
            // The IntentSender request is polled inside `onActivity` because it is recorded only
            // after the click has been handled.
            until { scenario.onActivity { prompt = shadowOf(it).lastIntentSenderRequest }; prompt != null }
            // The started activity is the system's location settings screen.
            assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).nextStartedActivity?.action)

            // Location turned on there, the prompt returns OK.
            locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            // Dispatching RESULT_OK under the prompt's request code acts as the settings screen
            // returning, and that return is what starts the updates.
            scenario.onActivity { it.activityResultRegistry.dispatchResult(prompt!!.requestCode, Activity.RESULT_OK, null) }
            until { tracking }
            locations.simulateLocation(fix(5f))
            coordinatesShow()
        }
    }

    @Test
    fun withoutAFixIn10SecondsTheUpdatesStopWithTheirToast() {
        grantLocation()
        atTheMainFieldQuestion {
            requestTracking()
            // With no fix, ten seconds on the main looper reach the timeout, which shows its toast
            // and removes the listener.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            assertEquals(text(R.string.cannot_get_location_try_again_later), ShadowToast.getTextOfLatestToast())
            until { !tracking }
        }
    }

    @Test
    fun aRefusedPermissionShowsItsToastAndAsksForIt() = atTheMainFieldQuestion { scenario ->
        click(button(R.string.request_current_location))
        compose.waitForIdle()
        assertEquals(text(R.string.location_permission_not_granted), ShadowToast.getTextOfLatestToast())
        scenario.onActivity {
            assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), shadowOf(it).lastRequestedPermission.requestedPermissions.toList())
        }
        // Without the permission, no updates are started.
        assertFalse(tracking)
    }

    @Test
    fun aFixLessPreciseThanTheLimitShowsItsToast() {
        grantLocation()
        atTheMainFieldQuestion {
            requestTracking()
            // An accuracy of 80 still fills the coordinates but brings the poor-accuracy toast
            // with the limit 25.0. `fix(5f)` in the other tests shows no toast.
            locations.simulateLocation(fix(80f))
            coordinatesShow()
            until { ShadowToast.getTextOfLatestToast() == app.getString(R.string.gps_poor_accuracy_offline, "25.0") }
        }
    }
}

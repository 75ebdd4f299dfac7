package si.garratia.praectice

import android.os.Looper
import dagger.hilt.android.internal.modules.ApplicationContextModule
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import si.garratia.praectice.database.DatabaseModule
import si.garratia.praectice.network.api.LoginApi
import si.garratia.praectice.settings.SettingsManager
import si.garratia.praectice.utils.Utils
import splitties.init.injectAsAppCtx
import stubs.backend.StandInBackend
import stubs.keystore.AndroidKeyStoreStandIn

/** Jobs through the app's component as the app builds it at start, against a stand-in backend of each test's own. */
@RunWith(RobolectricTestRunner::class)
abstract class ComponentJobs {
    protected val backend = StandInBackend()
    protected val component: ApplicationComponentImpl

    init {
        // As AppCtxInitProvider does when the app starts.
        RuntimeEnvironment.getApplication().injectAsAppCtx()
        AndroidKeyStoreStandIn.register()
        System.setProperty("praectice.backend", backend.start())
        component = ApplicationComponentImpl(ApplicationContextModule(RuntimeEnvironment.getApplication()), DatabaseModule())
    }

    @After
    fun stop() = backend.stop()

    protected val settingsManager get() = component.settingsManagerProvider.get() as SettingsManager

    /** The stored credentials of [user], with the seeded password, as the login screen stores them. */
    protected fun credentials(user: String): String {
        val basic = "Basic " + Base64.getEncoder().encodeToString("$user:${Utils.sha256Hex("praectice")}".toByteArray())
        settingsManager.preferences.edit().putString("Authorization.Key", basic).commit()
        return basic
    }

    /** Logs in as [user] as the app does: credentials and token stored, the name kept. */
    protected fun login(user: String) = runBlocking {
        (component.loginApiProvider.get() as LoginApi).login(credentials(user))
        settingsManager.userPreferences.edit().putString("User.Name.Key", user).commit()
    }

    /** Runs the main looper until [done] holds, as a screen would while its work runs. */
    protected fun waitFor(what: String = "the condition", done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}

package si.garratia.praectice.network.retrofit

import dagger.hilt.android.internal.modules.ApplicationContextModule
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import si.garratia.praectice.ApplicationComponentImpl
import si.garratia.praectice.database.DatabaseModule
import si.garratia.praectice.network.api.LoginApi
import si.garratia.praectice.network.api.UserApi
import si.garratia.praectice.settings.SettingsManager
import stubs.backend.StandInBackend
import stubs.keystore.AndroidKeyStoreStandIn

/** Every call carries the stored token; a refused one is refreshed, or the user logged in again. */
@RunWith(RobolectricTestRunner::class)
class TokenUpkeepTest {
    private val backend = StandInBackend()
    private val settings = backend.settings as MutableMap<Any?, Any?>
    private val component: ApplicationComponentImpl

    init {
        AndroidKeyStoreStandIn.register()
        System.setProperty("praectice.backend", backend.start())
        component = ApplicationComponentImpl(ApplicationContextModule(RuntimeEnvironment.getApplication()), DatabaseModule())
    }

    @After
    fun stop() = backend.stop()

    private val settingsManager get() = component.settingsManagerProvider.get() as SettingsManager
    private val token get() = settingsManager.preferences.getString("Auth.Token.Key", null)

    /** Logs in as the app does, with tokens that live and can be refreshed for the given seconds. */
    private fun login(lifetime: Int, refreshable: Int) = runBlocking {
        settings["tokenLifetimeSeconds"] = lifetime
        settings["refreshLifetimeSeconds"] = refreshable
        val basic = "Basic " + Base64.getEncoder().encodeToString("farmer:${"3d90b92c0cd126f77fcf00336e7e1402f00fad22be11960f46ee5a546f96183c"}".toByteArray())
        settingsManager.preferences.edit().putString("Authorization.Key", basic).commit()
        assertEquals(200, (component.loginApiProvider.get() as LoginApi).login(basic).code())
        settings["tokenLifetimeSeconds"] = 60
        settings["refreshLifetimeSeconds"] = 60
    }

    private fun currentUser() = runBlocking { (component.userApiProvider.get() as UserApi).getUserInfo() }

    @Test
    fun anExpiredTokenIsRefreshedAndTheCallRetried() {
        login(lifetime = 0, refreshable = 60)
        // Without stored credentials only the refresh can bring the call through.
        settingsManager.preferences.edit().remove("Authorization.Key").commit()
        val expired = token
        val response = currentUser()
        assertEquals(200, response.code())
        assertEquals("farmer", response.body()!!.username)
        assertNotEquals(expired, token)
    }

    @Test
    fun whenTheRefreshIsRefusedTheStoredCredentialsLogInAgain() {
        login(lifetime = 0, refreshable = 0)
        val expired = token
        val response = currentUser()
        assertEquals(200, response.code())
        assertEquals("Farmer", response.body()!!.userRole)
        assertNotEquals(expired, token)
    }

    @Test
    fun wrongCredentialsLeaveTheCallRefused() {
        login(lifetime = 0, refreshable = 0)
        settingsManager.preferences.edit().putString("Authorization.Key", "Basic " + Base64.getEncoder().encodeToString("farmer:x".toByteArray())).commit()
        assertEquals(401, currentUser().code())
    }
}

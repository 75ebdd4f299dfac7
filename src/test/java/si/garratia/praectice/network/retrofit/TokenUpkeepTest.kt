/*
 * Checks token upkeep by driving the app's Retrofit APIs against `backend`. `login()` stores a
 * token with chosen lifetimes through the app's own LoginApi. Each test then calls UserApi, or a
 * raw OkHttp client built from `component.createOkHttpClient()`. The token is read back from the
 * preferences under "Auth.Token.Key", so comparing it before and after a call shows whether the
 * client stack replaced it.
 */
package si.garratia.praectice.network.retrofit

import java.io.IOException
import java.util.Base64
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import si.garratia.praectice.ComponentJobs
import si.garratia.praectice.network.api.LoginApi
import si.garratia.praectice.network.api.UserApi
import si.garratia.praectice.network.backendUrl

/** Every call carries the stored token; a refused one is refreshed, or the user logged in again. */
class TokenUpkeepTest : ComponentJobs() {
    /**
     * The cast lets the tests change the backend's lifetimes between calls.
     */
    private val settings = backend.settings as MutableMap<Any?, Any?>
    /**
     * This is a getter, so each read shows what the client last stored, or null when nothing is
     * stored.
     */
    private val token get() = settingsManager.preferences.getString("Auth.Token.Key", null)

    /** Logs in as the app does, with tokens that live and can be refreshed for the given seconds. */
    private fun login(lifetime: Int, refreshable: Int) = runBlocking {
        settings["tokenLifetimeSeconds"] = lifetime
        settings["refreshLifetimeSeconds"] = refreshable
        assertEquals(200, (component.loginApiProvider.get() as LoginApi).login(credentials("farmer")).code())
        // Resetting to 60 seconds right after the login means tokens issued later by a refresh or
        // a re-login stay valid for the rest of the test.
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
    fun aRetriedCallThatFailsAfterTheRefreshFailsTheCall() {
        login(lifetime = 0, refreshable = 60)
        val expired = token
        // The connection drops under the call retried with the refreshed token.
        val client = component.createOkHttpClient().newBuilder().addInterceptor { chain ->
            if (chain.request().header("Authorization") == "Bearer $expired") chain.proceed(chain.request()) else throw IOException("Connection reset")
        }.build()
        val url = backendUrl("https://backend.example/test/api/ws/00000000-0000-0000-0000-000000000001/services/dst/users/current")
        // The first attempt carries the expired token and passes the interceptor. The retry after
        // the refresh carries the new token and meets the IOException, which must come out of
        // execute() rather than be swallowed.
        assertThrows(IOException::class.java) { client.newCall(Request.Builder().url(url).build()).execute() }
    }

    @Test
    fun whenTheRefreshIsRefusedTheStoredCredentialsLogInAgain() {
        // A refresh lifetime of 0 makes the refresh fail too, so only a new login with the
        // credentials stored under "Authorization.Key" can bring the call through.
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
        // Basic credentials with a wrong password replace the stored ones, so the re-login is
        // refused as well and the 401 reaches the caller.
        settingsManager.preferences.edit().putString("Authorization.Key", "Basic " + Base64.getEncoder().encodeToString("farmer:x".toByteArray())).commit()
        assertEquals(401, currentUser().code())
    }
}

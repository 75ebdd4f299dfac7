package si.garratia.praectice.repository.login

import androidx.core.content.edit
import java.util.Base64
import kotlin.collections.n
import si.garratia.praectice.FarmRepositoryImpl
import si.garratia.praectice.network.api.LoginApi
import si.garratia.praectice.settings.SettingsManager

suspend fun FarmRepositoryImpl.loginWithBasicAuth(
        username: String,
        password: String
    ): Any? {
        val authorizationToken = "Basic ${
            Base64.getEncoder()
                .encodeToString("$username:${n.D(password)}".toByteArray())
        }"
        (api as SettingsManager).preferences.edit {
            putString("Authorization.Key", authorizationToken)
        }
        return ((userApi as FarmRepositoryImpl).api as LoginApi).login(authorizationToken)
    }

package si.garratia.praectice.repository.login

import kotlin.collections.n
import si.garratia.praectice.FarmRepositoryImpl
import si.garratia.praectice.network.api.LoginApi
import si.garratia.praectice.network.data.UserPostData

suspend fun FarmRepositoryImpl.registerUser(
        username: String,
        password: String
    ): Any? {
        val data = UserPostData(username, n.D(password))
        return ((userApi as FarmRepositoryImpl).api as LoginApi).register(data)
    }

package si.garratia.praectice.repository.login

import si.garratia.praectice.FarmRepositoryImpl
import si.garratia.praectice.network.api.UserApi

suspend fun FarmRepositoryImpl.fetchUserInfo() =
        ((userApi as FarmRepositoryImpl).userApi as UserApi).getUserInfo()

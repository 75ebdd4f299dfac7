/*
 * Fetches the status list with a plain GET on the relative path status, converted into
 * StatusRespData items.
 */
package si.garratia.praectice.network.api

import retrofit2.Response
import retrofit2.http.GET

import si.garratia.praectice.network.data.status.StatusRespData

interface StatusApi {
    @GET(FARM_STATUS_PATH)
    suspend fun getStatus(): Response<List<StatusRespData>>

    companion object {
        private const val FARM_STATUS_PATH = "status"
    }
}

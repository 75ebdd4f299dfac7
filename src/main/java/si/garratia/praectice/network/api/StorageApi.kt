/*
 * Declares one suspending Retrofit GET to ls that sends a key header and a path query and returns
 * a list of strings.
 */
package si.garratia.praectice.network.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface StorageApi {

    @GET(LIST_ALL_FILES_PATH)
    suspend fun allFiles(
        @Header(X_API_KEY_HEADER) apiKeyHeader: String,
        @Query(QUERY_PATH) path: String = DEPLOYMENT
    ): Response<List<String>>

    private companion object {

        const val LIST_ALL_FILES_PATH = "ls"
        const val X_API_KEY_HEADER = "X-API-Key"
        const val QUERY_PATH = "path"
        const val DEPLOYMENT = "Deployment"
    }
}

/*
 * Declares one suspending Retrofit GET to wfs whose three query parameters all have defaults, so a
 * bare fields() call sends request=GetFeature, typenames=Fields and outputFormat=json.
 */
package si.garratia.praectice.network.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface WfsApi {

    @GET(WFS_SERVICE_PATH)
    suspend fun fields(
        @Query(REQUEST) request: String = GET_FEATURE,
        @Query(TYPE_NAMES) typeNames: String = FIELDS,
        @Query(OUTPUT_FORMAT) format: String = JSON
    ): Response<String>

    private companion object {

        const val WFS_SERVICE_PATH = "wfs"
        const val REQUEST = "request"
        const val TYPE_NAMES = "typenames"
        const val OUTPUT_FORMAT = "outputFormat"
        const val GET_FEATURE = "GetFeature"
        const val FIELDS = "Fields"
        const val JSON = "json"
    }
}

/*
 * Declares the Retrofit endpoints for farm objects and IoT data, all as relative paths resolved
 * against the client's base URL. Farms, ponds, fields, infrastructure, devices and properties come
 * back as raw String bodies for the caller to parse, while observations, latest values and data
 * streams are converted into typed lists. Each POST sends a JSON string the caller has already
 * built, with an explicit Content-Type header. Because every method returns Response, an HTTP
 * error status arrives as a response, not an exception, and callers must check it.
 */
package si.garratia.praectice.network.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import si.garratia.praectice.network.data.DataStreamRespData
import si.garratia.praectice.network.data.LatestObservedRespData
import si.garratia.praectice.network.data.ObservationRespData

interface FarmApi {
    /**
     * The user name fills {user}, e.g. "u1" requests dst/farms/u1.
     */
    @GET(FARMS_PATH)
    suspend fun farms(@Path(USER) userName: String): Response<String>

    @Headers("Content-Type: application/json")
    @POST(PONDS_PATH)
    suspend fun ponds(@Body postStr: String): Response<String>

    @Headers("Content-Type: application/json")
    @POST(FIELDS_PATH)
    suspend fun fields(@Body postStr: String): Response<String>

    @Headers("Content-Type: application/json")
    @POST(INFRASTRUCTURE_PATH)
    suspend fun infrastructure(@Body postStr: String): Response<String>

    // !!!!   IOT API    !!!!
    @GET(IOT_OBSERVATIONS_PATH)
    suspend fun iotObservations(
        @Path(DATASOURCE_UUID) dataSourceUuid: String,
        @Path(DATA_STREAM_ID) dataStreamId: String,
        @Query(DATE_FROM) dateFrom: String,
        @Query(DATE_TO) dateTo: String
    ): Response<List<ObservationRespData>>

    /**
     * POSTs to the bare dst/iot/latest, while iotLatestObservations GETs the same prefix with two
     * path segments added.
     */
    @Headers("Content-Type: application/json")
    @POST(IOT_LATEST_PATH)
    suspend fun iotLatestObservationsByPlace(@Body postStr: String): Response<List<LatestObservedRespData>>

    @GET(IOT_LATEST_OBSERVATIONS_PATH)
    @Headers("Content-Type: application/json")
    suspend fun iotLatestObservations(
        @Path(DATASOURCE_UUID) dataSourceUuid: String,
        @Path(OBJECT_ID) objectId: String
    ): Response<List<LatestObservedRespData>>

    /**
     * The body is converted into a list of DataStreamRespData.
     */
    @Headers("Content-Type: application/json")
    @POST(IOT_DATA_STREAMS_PATH)
    suspend fun iotDataStreams(@Body postStr: String): Response<List<DataStreamRespData>>

    @Headers("Content-Type: application/json")
    @POST(IOT_DEVICES_PATH)
    suspend fun iotDevices(@Body postStr: String): Response<String>

    @Headers("Content-Type: application/json")
    @POST(IOT_PROPERTIES_PATH)
    suspend fun iotProperties(@Body postStr: String): Response<String>

    companion object {
        private const val USER = "user"
        // The template expands to "dst/farms/{user}", so the placeholder always matches the @Path
        // key.
        private const val FARMS_PATH = "dst/farms/{$USER}"

        private const val PONDS_PATH = "dst/ponds"
        private const val FIELDS_PATH = "dst/fields"
        private const val INFRASTRUCTURE_PATH = "dst/infrastructure"
        private const val IOT_DATA_STREAMS_PATH = "dst/iot/datastreams"
        private const val IOT_DEVICES_PATH = "dst/iot/devices"
        private const val IOT_PROPERTIES_PATH = "dst/iot/properties"
        private const val IOT_LATEST_PATH = "dst/iot/latest"

        private const val DATASOURCE_UUID = "DataSourceUuid"
        private const val OBJECT_ID = "ObjectId"
        private const val DATA_STREAM_ID = "DataStreamId"
        private const val DATE_FROM = "DateFrom"
        private const val DATE_TO = "DateTo"
        // E.g. uuid "a" and stream "5" give dst/iot/observations/a/5, with DateFrom and DateTo
        // added as query parameters exactly as passed.
        private const val IOT_OBSERVATIONS_PATH = "dst/iot/observations/{$DATASOURCE_UUID}/{$DATA_STREAM_ID}"
        private const val IOT_LATEST_OBSERVATIONS_PATH = "$IOT_LATEST_PATH/{$DATASOURCE_UUID}/{$OBJECT_ID}"
    }
}

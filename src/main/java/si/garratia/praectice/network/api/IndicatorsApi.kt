/*
 * Declares the Retrofit endpoints for indicators, their scopes and properties, categories, alarm
 * tests and range lookups. Every call is a GET except testValues, which POSTs a list that the
 * converter serializes to JSON. Responses are converted into typed data objects. Because each
 * method returns Response, a failed status does not throw.
 */
package si.garratia.praectice.network.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import si.garratia.praectice.network.data.indicators.CategoryRespData
import si.garratia.praectice.network.data.indicators.FindRangeRespData
import si.garratia.praectice.network.data.indicators.IndicatorPropertyRespData
import si.garratia.praectice.network.data.indicators.IndicatorRespData
import si.garratia.praectice.network.data.indicators.IndicatorScopeRespData
import si.garratia.praectice.network.data.indicators.alarms.IndicatorAlarmRespData
import si.garratia.praectice.network.data.indicators.alarms.IndicatorTestValuePostData

interface IndicatorsApi {
    @GET(INDICATORS_PATH)
    suspend fun indicators(): Response<List<IndicatorRespData>>

    @GET(SCOPES_PATH)
    suspend fun scopes(): Response<List<IndicatorScopeRespData>>

    @GET(INDICATOR_PROPERTIES_PATH)
    suspend fun properties(): Response<List<IndicatorPropertyRespData>>

    @GET(CATEGORIES_PATH)
    suspend fun categories(): Response<List<CategoryRespData>>

    /**
     * Returns a list even though only a single id is requested.
     */
    @GET(CATEGORY_BY_ID_PATH)
    suspend fun categoryById(@Path(CATEGORY_ID) id: String): Response<List<CategoryRespData>>

    /**
     * Fills the path, e.g. key "k" requests indicators/k.
     */
    @GET(INDICATORS_BY_KEY_PATH)
    suspend fun indicatorsByKey(@Path(INDICATOR_KEY) key: String): Response<List<IndicatorRespData>>

    /**
     * Uses the same path as indicators() and adds ?indicatorTag=, e.g. indicators?indicatorTag=x.
     */
    @GET(INDICATORS_PATH)
    suspend fun indicatorsByTag(@Query(QUERY_TAG) tag: String): Response<List<IndicatorRespData>>

    /**
     * The list is serialized by the converter; the reply is a list of alarm results.
     */
    @Headers("Content-Type: application/json")
    @POST(INDICATOR_TEST_VALUES_PATH)
    suspend fun testValues(@Body values: List<IndicatorTestValuePostData>): Response<List<IndicatorAlarmRespData>>

    /**
     * All four values are non-null and always sent. Their keys start with a capital letter, unlike
     * QUERY_TAG.
     */
    @GET(FIND_INDICATOR_RANGES_PATH)
    suspend fun findRanges(
        @Query(QUERY_INDICATOR_TAG) indicatorTag: String,
        @Query(QUERY_PROPERTY_UNIT) propertyUnit: String,
        @Query(QUERY_PROPERTY_NAME) propertyName: String,
        @Query(QUERY_CATEGORY_NAME) categoryName: String
    ): Response<FindRangeRespData>

    companion object {
        private const val INDICATORS_PATH = "indicators"
        private const val SCOPES_PATH = "scopes"
        private const val INDICATOR_PROPERTIES_PATH = "indicators/properties"

        private const val CATEGORIES_PATH = "categories"
        private const val CATEGORY_ID = "id"
        // Expands to "categories/{id}".
        private const val CATEGORY_BY_ID_PATH = "categories/{$CATEGORY_ID}"

        private const val INDICATOR_KEY = "key"
        // A key of "properties" produces the same URL as properties().
        private const val INDICATORS_BY_KEY_PATH = "indicators/{$INDICATOR_KEY}"


        private const val INDICATOR_TEST_VALUES_PATH = "test/values"

        // Queried by findRanges, which returns a single object rather than a list.
        private const val FIND_INDICATOR_RANGES_PATH = "ranges/find"
        // Used only by indicatorsByTag.
        private const val QUERY_TAG = "indicatorTag"

        private const val QUERY_INDICATOR_TAG = "IndicatorTag"
        private const val QUERY_PROPERTY_UNIT = "PropertyUnit"
        private const val QUERY_PROPERTY_NAME = "PropertyName"
        private const val QUERY_CATEGORY_NAME = "CategoryName"
    }
}

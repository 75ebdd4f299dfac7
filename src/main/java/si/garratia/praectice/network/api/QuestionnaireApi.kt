/*
 * Declares the Retrofit endpoints for listing questionnaires, managing their instances, posting
 * answers and completing instances. The instance paths extend QUESTIONNAIRE_BY_ID_PATH, so uuid
 * "q" and instanceUuid "i" give questionnaires/q/instances/i, followed by /answers or /complete
 * where needed. The same path is used by different HTTP methods: GET reads instance details and
 * PUT creates an instance. Answers are sent as a caller-built String body.
 */
package si.garratia.praectice.network.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import si.garratia.praectice.network.data.quiestionnaire.QuestionnaireInfoRespData
import si.garratia.praectice.network.data.quiestionnaire.QuestionnaireInstanceRespData
import si.garratia.praectice.network.data.quiestionnaire.QuestionnaireRespData

interface QuestionnaireApi {

    @GET(QUESTIONNAIRE_BY_ID_PATH)
    suspend fun getQuestionnaireByUuid(@Path(QUESTIONNAIRE_UUID) uuid: String): Response<QuestionnaireRespData>

    /**
     * Same path as getQuestionnaireInstancesForTag, but without the tag query.
     */
    @GET(QUESTIONNAIRE_INSTANCES_BY_ID_PATH)
    suspend fun getQuestionnaireInstancesByUuid(@Path(QUESTIONNAIRE_UUID) uuid: String): Response<List<QuestionnaireInstanceRespData>>

    @GET(QUESTIONNAIRES_PATH)
    suspend fun allQuestionnaires(): Response<List<QuestionnaireInfoRespData>>

    @GET(QUESTIONNAIRES_FOR_TAG_PATH)
    suspend fun allQuestionnairesForTag(@Path(TAG) tag: String): Response<List<QuestionnaireInfoRespData>>

    /**
     * The answers string is sent as given; this interface does not set a Content-Type header for
     * it.
     */
    @POST(ANSWERS_PATH)
    suspend fun postAnswers(
        @Path(QUESTIONNAIRE_UUID) questionnaireUuid: String,
        @Path(INSTANCE_UUID) instanceUuid: String,
        @Body answers: String
    ): Response<Any>

    @POST(QUESTIONNAIRE_COMPLETE_BY_ID_PATH)
    suspend fun completeQuestionnaireByUuid(
        @Path(QUESTIONNAIRE_UUID) uuid: String,
        @Path(INSTANCE_UUID) instanceUuid: String
    ): Response<Any>

    /**
     * Retrofit leaves out a null tag, so the request then carries no tag query at all.
     */
    @PUT(CREATE_NEW_INSTANCE) // PUT????
    suspend fun createNewInstance(
        @Path(QUESTIONNAIRE_UUID) uuid: String,
        @Path(INSTANCE_UUID) instanceUuid: String,
        @Query(TAG) tag: String?
    ): Response<QuestionnaireInstanceRespData>

    /**
     * Adds ?tag= to the instances path, e.g. questionnaires/q/instances?tag=t.
     */
    @GET(QUESTIONNAIRE_INSTANCES_BY_ID_PATH)
    suspend fun getQuestionnaireInstancesForTag(
        @Path(QUESTIONNAIRE_UUID) uuid: String,
        @Query(TAG) tag: String
    ): Response<List<QuestionnaireInstanceRespData>>

    /**
     * Same URL as CREATE_NEW_INSTANCE, but read with GET and returned as a raw string.
     */
    @GET(QUESTIONNAIRE_INSTANCES_DETAILS)
    suspend fun getInstanceDetails(
        @Path(QUESTIONNAIRE_UUID) uuid: String,
        @Path(INSTANCE_UUID) instanceUuid: String
    ): Response<String>

    companion object {
        private const val QUESTIONNAIRES_PATH = "questionnaires"
        private const val QUESTIONNAIRE_UUID = "uuid"
        private const val INSTANCES = "instances"
        private const val INSTANCE_UUID = "instanceUuid"
        private const val ANSWERS = "answers"
        private const val COMPLETE = "complete"
        private const val TAG = "tag"
        // Expands to "questionnaires/tagstatus/{tag}", sharing TAG with the query key used by the
        // instance methods.
        private const val QUESTIONNAIRES_FOR_TAG_PATH = "questionnaires/tagstatus/{$TAG}"

        private const val QUESTIONNAIRE_BY_ID_PATH = "$QUESTIONNAIRES_PATH/{$QUESTIONNAIRE_UUID}"
        private const val QUESTIONNAIRE_INSTANCES_BY_ID_PATH = "$QUESTIONNAIRES_PATH/{$QUESTIONNAIRE_UUID}/$INSTANCES"

        private const val ANSWERS_PATH = "$QUESTIONNAIRE_BY_ID_PATH/$INSTANCES/{$INSTANCE_UUID}/$ANSWERS"

        private const val QUESTIONNAIRE_INSTANCES_DETAILS = "$QUESTIONNAIRE_BY_ID_PATH/$INSTANCES/{$INSTANCE_UUID}"

        private const val QUESTIONNAIRE_COMPLETE_BY_ID_PATH = "$QUESTIONNAIRE_BY_ID_PATH/$INSTANCES/{$INSTANCE_UUID}/$COMPLETE"

        private const val CREATE_NEW_INSTANCE = "$QUESTIONNAIRE_BY_ID_PATH/$INSTANCES/{$INSTANCE_UUID}"
    }
}

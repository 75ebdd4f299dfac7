/*
 * Holds one filled-in questionnaire instance as received, with its status, update time and
 * answers.
 */
package si.garratia.praectice.network.data.quiestionnaire

data class QuestionnaireInstanceRespData(
    val id: Long?,
    val uuid: String?,
    val tag: String?,
    val questionnaireUuid: String?,
    val status: String?,
    val updated: String?,
    val answers: List<AnswerRespData>?
)

/*
 * Converts a received questionnaire instance to UI data, mapping each answer through its own
 * toUiData.
 */
@file:JvmName("QuestionnaireInstanceRespDataKt")

package si.garratia.praectice.network.data.quiestionnaire

import si.garratia.praectice.ui.data.questionnaire.QuestionnaireInstanceUiData
import si.garratia.praectice.ui.data.questionnaire.QuestionnaireStatus
import si.garratia.praectice.utils.Utils

fun QuestionnaireInstanceRespData.toUiData(): QuestionnaireInstanceUiData {
    // Utils.getDateTimePair returns a pair whose first part becomes dateTimeStr and whose second
    // becomes the timestamp.
    val (updatedString, timestamp) = Utils.getDateTimePair(updated)
    // A missing id becomes -1 rather than the 0 used by the other mappers, and missing answers
    // become an empty list.
    return QuestionnaireInstanceUiData(
        id = id ?: -1,
        uuid = uuid ?: "",
        questionnaireUuid = questionnaireUuid ?: "",
        tag = tag ?: "",
        status = QuestionnaireStatus.fromString(status),
        timestamp = timestamp,
        dateTimeStr = updatedString,
        answers = answers?.map { it.toUiData() } ?: emptyList()
    )
}

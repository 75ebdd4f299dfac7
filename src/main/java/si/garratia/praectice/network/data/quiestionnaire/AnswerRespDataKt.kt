/*
 * Maps an answer to UI data using only its two ids, each -1 when null; the answer value is
 * dropped.
 */
@file:JvmName("AnswerRespDataKt")

package si.garratia.praectice.network.data.quiestionnaire

import si.garratia.praectice.ui.data.questionnaire.AnswerInstanceUiData

fun AnswerRespData.toUiData(): AnswerInstanceUiData =
    AnswerInstanceUiData(sectionId ?: -1L, questionId ?: -1L)

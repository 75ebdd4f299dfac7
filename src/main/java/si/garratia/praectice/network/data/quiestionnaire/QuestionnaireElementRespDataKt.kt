/*
 * Maps a received questionnaire element to its UI form, replacing nulls in the scalar fields with
 * zero, an empty string or false.
 */
@file:JvmName("QuestionnaireElementRespDataKt")

package si.garratia.praectice.network.data.quiestionnaire

import si.garratia.praectice.ui.data.questionnaire.QListUiData
import si.garratia.praectice.ui.data.questionnaire.QuestionnaireElementUiData
import si.garratia.praectice.ui.data.questionnaire.VariableUiData
import si.garratia.praectice.ui.data.questionnaire.types.AnswerType

/**
 * A missing section stays null, while a missing variable or list becomes its emptyData() object;
 * the raw answerType string, which may be null, goes straight to AnswerType.fromString.
 */
fun QuestionnaireElementRespData.toUiData() = QuestionnaireElementUiData(
    questionId = questionId ?: 0,
    questionOrder = questionOrder ?: 0,
    questionKey = questionKey ?: "",
    questionText = questionText ?: "",
    questionDescription = questionDescription ?: "",
    isOptional = isOptional ?: false,
    answerType = AnswerType.fromString(answerType),
    fullGroupName = fullGroupName ?: "",
    section = this.section?.toUiData(),
    variable = this.variable?.toUiData() ?: VariableUiData.emptyData(),
    list = this.list?.toUiData() ?: QListUiData.emptyData()
)

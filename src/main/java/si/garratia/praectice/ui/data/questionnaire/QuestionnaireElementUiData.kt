/*
 * Holds one question of a questionnaire for display: its order, key, text, answer type and
 * optional flag, plus its group name, nullable section, variable and list data.
 */
package si.garratia.praectice.ui.data.questionnaire

import si.garratia.praectice.ui.data.questionnaire.types.AnswerType

data class QuestionnaireElementUiData(
    val questionId: Long,
    val questionOrder: Int,
    val questionKey: String,
    val questionText: String,
    val questionDescription: String,
    val isOptional: Boolean,
    val answerType: AnswerType,
    val fullGroupName: String,
    val section: SectionUiData?,
    val variable: VariableUiData,
    val list: QListUiData
)

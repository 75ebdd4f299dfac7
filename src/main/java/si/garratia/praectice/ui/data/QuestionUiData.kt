/*
 * One question with its answers, an answer cap and a required answer count that defaults to one.
 */
package si.garratia.praectice.ui.data

data class QuestionUiData(
    val id: String,
    val question: String,
    val answers: List<AnswerUiData>,
    val maxAnswers: Int,
    val requiredAnswerCount: Int = 1,
)

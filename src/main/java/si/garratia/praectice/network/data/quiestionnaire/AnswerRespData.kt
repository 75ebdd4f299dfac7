/*
 * Carries one questionnaire answer keyed by section and question id, with an untyped value.
 */
package si.garratia.praectice.network.data.quiestionnaire

data class AnswerRespData(
    val sectionId: Long?,
    val questionId: Long?,
    val answer: Any?
)

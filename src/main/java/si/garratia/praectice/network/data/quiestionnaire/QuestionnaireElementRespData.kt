/*
 * Holds one questionnaire question as received, with every field nullable, including the nested
 * section, variable and list objects.
 */
package si.garratia.praectice.network.data.quiestionnaire

data class QuestionnaireElementRespData(
    val questionId: Long?,
    val questionOrder: Int?,
    val questionKey: String?,
    val questionText: String?,
    val questionDescription: String?,
    val isOptional: Boolean?,
    val answerType: String?,
    val fullGroupName: String?,
    val section: SectionRespData?,
    val variable: VariableRespData?,
    val list: QListRespData?
)

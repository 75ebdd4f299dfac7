/*
 * Passes the chosen questionnaire instance to the onOpen callback, which takes it as Any?.
 */
package si.garratia.praectice.viewmodels.questionnaire

import si.garratia.praectice.ui.data.questionnaire.QuestionnaireInstanceUiData

class NavigateToQuestionnaire(
    private val onOpen: (Any?) -> Unit,
    private val instanceData: QuestionnaireInstanceUiData
) {
    suspend operator fun invoke() {
        onOpen(instanceData)
    }
}

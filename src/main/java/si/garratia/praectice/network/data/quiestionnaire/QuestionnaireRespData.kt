/*
 * Holds a questionnaire as received from the network, with every field nullable so that missing
 * values still parse; toUiData turns it into the UI model.
 */
package si.garratia.praectice.network.data.quiestionnaire

data class QuestionnaireRespData(
    val id: Long?,
    val uuid: String?,
    val name: String?,
    val description: String?,
    val privacyConsent: String?,
    val privacyConsentUrl: String?,
    val isDeprecated: Boolean?,
    val isPublished: Boolean?,
    val collectsPersonalData: Boolean?,
    val collectsSensitiveData: Boolean?,
    val offlinePrecisionLimit: Double?,
    val questionnaireElements: List<QuestionnaireElementRespData>?
)

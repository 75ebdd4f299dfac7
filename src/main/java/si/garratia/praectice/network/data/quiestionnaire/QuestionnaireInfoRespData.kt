/*
 * Holds a questionnaire's descriptive data and privacy consent text and URL as received, every
 * field nullable.
 */
package si.garratia.praectice.network.data.quiestionnaire

data class QuestionnaireInfoRespData(
    val id: Long?,
    val uuid: String?,
    val name: String?,
    val description: String?,
    val privacyConsent: String?,
    val privacyConsentUrl: String?,
    val isPublished: Boolean?,
    val isDeprecated: Boolean?
)

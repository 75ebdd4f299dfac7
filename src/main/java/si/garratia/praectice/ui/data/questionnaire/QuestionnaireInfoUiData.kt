/*
 * Holds one questionnaire's display details: name, description, privacy consent text and link, and
 * publication flags.
 */
package si.garratia.praectice.ui.data.questionnaire

data class QuestionnaireInfoUiData(
    val id: Long,
    val uuid: String,
    val name: String,
    val description: String,
    val privacyConsent: String,
    val privacyConsentUrl: String,
    val isPublished: Boolean,
    val isDeprecated: Boolean
)

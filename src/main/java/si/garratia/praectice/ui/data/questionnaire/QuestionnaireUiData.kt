package si.garratia.praectice.ui.data.questionnaire

/**
 * Status falls back to Unknown when omitted; as a data class, equality compares every field.
 */
data class QuestionnaireUiData(
    val id: Long,
    val uuid: String,
    val name: String,
    val description: String,
    val privacyConsent: String,
    val privacyConsentUrl: String,
    val isDeprecated: Boolean,
    val isPublished: Boolean,
    val collectsPersonalData: Boolean,
    val collectsSensitiveData: Boolean,
    val status: QuestionnaireStatus = QuestionnaireStatus.Unknown,
    val questionnaireElements: List<QuestionnaireElementUiData>,
    /**
     * Accuracy in metres beyond which a GPS fix gets a warning; null means no limit.
     */
    val offlinePrecisionLimit: Double? = null
)

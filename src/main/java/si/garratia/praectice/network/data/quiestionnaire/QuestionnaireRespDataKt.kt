/*
 * Converts a network questionnaire into its UI model, replacing a null id with 0, null text with
 * empty strings and null flags with false.
 */
package si.garratia.praectice.network.data.quiestionnaire

import si.garratia.praectice.ui.data.questionnaire.QuestionnaireUiData

@Suppress("ComplexMethod")
fun QuestionnaireRespData.toUiData(): QuestionnaireUiData {
    // offlinePrecisionLimit stays nullable, so a missing limit is not turned into zero. Elements
    // are converted one by one, then sorted ascending by questionOrder, and a null list becomes
    // empty. sortedBy is stable, so elements with equal order keep their received order.
    return QuestionnaireUiData(
        id = id ?: 0,
        uuid = uuid ?: "",
        name = name ?: "",
        description = description ?: "",
        privacyConsent = privacyConsent ?: "",
        privacyConsentUrl = privacyConsentUrl ?: "",
        isDeprecated = isDeprecated ?: false,
        isPublished = isPublished ?: false,
        collectsPersonalData = collectsPersonalData ?: false,
        collectsSensitiveData = collectsSensitiveData ?: false,
        offlinePrecisionLimit = offlinePrecisionLimit,
        questionnaireElements = questionnaireElements
            ?.map { it.toUiData() }
            ?.sortedBy { it.questionOrder }
            ?: listOf()
    )
}

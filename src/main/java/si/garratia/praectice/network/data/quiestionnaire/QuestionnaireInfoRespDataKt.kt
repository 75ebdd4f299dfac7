/*
 * Converts received questionnaire info into QuestionnaireInfoUiData, turning each null into a
 * default: 0 for the id, an empty string for text, false for flags.
 */
@file:JvmName("QuestionnaireInfoRespDataKt")

package si.garratia.praectice.network.data.quiestionnaire

import si.garratia.praectice.ui.data.questionnaire.QuestionnaireInfoUiData

fun QuestionnaireInfoRespData.toUiData() = QuestionnaireInfoUiData(
    id = id ?: 0,
    uuid = uuid ?: "",
    name = name ?: "",
    description = description ?: "",
    privacyConsent = privacyConsent ?: "",
    privacyConsentUrl = privacyConsentUrl ?: "",
    isPublished = isPublished ?: false,
    isDeprecated = isDeprecated ?: false
)

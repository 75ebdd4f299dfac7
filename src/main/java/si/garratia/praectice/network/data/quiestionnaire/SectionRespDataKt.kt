/*
 * Maps a network section to its UI model, defaulting a null id to 0 and null text to empty
 * strings.
 */
package si.garratia.praectice.network.data.quiestionnaire

import si.garratia.praectice.ui.data.questionnaire.SectionUiData

fun SectionRespData.toUiData(): SectionUiData {
    return SectionUiData(
        sectionId = sectionId ?: 0,
        sectionName = sectionName ?: "",
        sectionDesc = sectionDesc ?: ""
    )
}

/*
 * Holds the id, name and description shown for one questionnaire section.
 */
package si.garratia.praectice.ui.data.questionnaire

data class SectionUiData(
    val sectionId: Long,
    val sectionName: String,
    val sectionDesc: String
)

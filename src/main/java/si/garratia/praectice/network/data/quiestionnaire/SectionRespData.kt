/*
 * Holds a section as sent by the network, with every field nullable.
 */
package si.garratia.praectice.network.data.quiestionnaire

data class SectionRespData(
    val sectionId: Long?,
    val sectionName: String?,
    val sectionDesc: String?
)

/*
 * One status category with name, match count, ranges and status, all nullable.
 */
package si.garratia.praectice.network.data.status

import si.garratia.praectice.network.data.indicators.alarms.Range

data class StatusCategory(
    val categoryName: String?,
    val matches: Int?,
    val ranges: List<Range>?,
    val status: String?
)

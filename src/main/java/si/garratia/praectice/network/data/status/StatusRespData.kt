/*
 * Response holding the latest observation and its categories, flattened by toDatabaseData.
 */
package si.garratia.praectice.network.data.status

import androidx.annotation.Keep

@Keep
data class StatusRespData(
    val latest: StatusRespItemData?,
    val categories: List<StatusCategory>?
)

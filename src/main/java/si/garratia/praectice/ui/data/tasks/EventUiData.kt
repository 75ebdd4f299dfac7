package si.garratia.praectice.ui.data.tasks

/**
 * Task event UI class.
 */
data class EventUiData(
    val dateFrom: Long = System.currentTimeMillis(),
    val dateTo: Long = System.currentTimeMillis(),
    val isAllDay: Boolean = false
)

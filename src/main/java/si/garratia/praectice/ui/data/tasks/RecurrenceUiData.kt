package si.garratia.praectice.ui.data.tasks

/**
 * Recurrence UI class for task recurrence data.
 */
data class RecurrenceUiData(
    val amount: Int = 0,
    val rangeFrom: Long = System.currentTimeMillis(),
    val rangeTo: Long = System.currentTimeMillis(),
    val recursOnDay: Int = 0,
    val recursOnFriday: Boolean = false,
    val recursOnMonday: Boolean = false,
    val recursOnMonth: Int = 0,
    val recursOnSaturday: Boolean = false,
    val recursOnSunday: Boolean = false,
    val recursOnThursday: Boolean = false,
    val recursOnTuesday: Boolean = false,
    val recursOnWednesday: Boolean = false,
    val repetitions: Int = 0,
    val resolution: String = ""
)

/*
 * Holds recurrence settings as one immutable value: two Long range bounds, day and month numbers,
 * one flag per weekday, a repetition count and a resolution string.
 */
package si.garratia.praectice.database.data.tasks

data class RecurrenceData(
    val amount: Int,
    val rangeFrom: Long,
    val rangeTo: Long,
    val recursOnDay: Int,
    val recursOnFriday: Boolean,
    val recursOnMonday: Boolean,
    val recursOnMonth: Int,
    val recursOnSaturday: Boolean,
    val recursOnSunday: Boolean,
    val recursOnThursday: Boolean,
    val recursOnTuesday: Boolean,
    val recursOnWednesday: Boolean,
    val repetitions: Int,
    val resolution: String
) {
}

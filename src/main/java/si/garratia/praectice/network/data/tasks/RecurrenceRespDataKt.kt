/*
 * Converts a RecurrenceRespData into the database and UI recurrence models with the same null
 * handling in both. Numbers default to 0 and weekday flags to false. Range dates that
 * stringToTimestamp cannot turn into a timestamp fall back to the current time.
 */
@file:JvmName("RecurrenceRespDataKt")

package si.garratia.praectice.network.data.tasks

import si.garratia.praectice.database.data.tasks.RecurrenceData
import si.garratia.praectice.ui.data.tasks.RecurrenceUiData
import si.garratia.praectice.utils.Utils

/**
 * Arguments are positional and follow this class's field order. If the RecurrenceData constructor
 * were reordered, same-typed values such as the weekday flags would be swapped without any compile
 * error. For example, a payload holding only Amount 3 yields amount 3, both range bounds at the
 * current time, every flag false and every other count 0.
 */
fun RecurrenceRespData.toDatabaseData(): RecurrenceData {
    return RecurrenceData(
        amount ?: 0,
        Utils.stringToTimestamp(rangeFrom) ?: System.currentTimeMillis(),
        Utils.stringToTimestamp(rangeTo) ?: System.currentTimeMillis(),
        recursOnDay ?: 0,
        recursOnFriday ?: false,
        recursOnMonday ?: false,
        recursOnMonth ?: 0,
        recursOnSaturday ?: false,
        recursOnSunday ?: false,
        recursOnThursday ?: false,
        recursOnTuesday ?: false,
        recursOnWednesday ?: false,
        repetitions ?: 0,
        resolution ?: ""
    )
}

/**
 * Matches toDatabaseData argument for argument, so a changed default must be made in both
 * functions for the two models to agree.
 */
fun RecurrenceRespData.toUiData(): RecurrenceUiData {
    return RecurrenceUiData(
        amount ?: 0,
        Utils.stringToTimestamp(rangeFrom) ?: System.currentTimeMillis(),
        Utils.stringToTimestamp(rangeTo) ?: System.currentTimeMillis(),
        recursOnDay ?: 0,
        recursOnFriday ?: false,
        recursOnMonday ?: false,
        recursOnMonth ?: 0,
        recursOnSaturday ?: false,
        recursOnSunday ?: false,
        recursOnThursday ?: false,
        recursOnTuesday ?: false,
        recursOnWednesday ?: false,
        repetitions ?: 0,
        resolution ?: ""
    )
}

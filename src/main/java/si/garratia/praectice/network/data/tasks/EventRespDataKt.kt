/*
 * Converts an EventRespData into the database and UI event models, putting false in place of a
 * missing flag and the clock time at conversion in place of a date that stringToTimestamp cannot
 * turn into a timestamp.
 */
@file:JvmName("EventRespDataKt")

package si.garratia.praectice.network.data.tasks

import si.garratia.praectice.database.data.tasks.EventData
import si.garratia.praectice.ui.data.tasks.EventUiData
import si.garratia.praectice.utils.Utils

/**
 * Arguments are positional, so their order must follow EventData's constructor parameters. If both
 * dates are missing, each gets its own clock read, so the start may be a millisecond earlier than
 * the end.
 */
fun EventRespData.toDatabaseData(): EventData {
    return EventData(
        Utils.stringToTimestamp(dateFrom) ?: System.currentTimeMillis(),
        Utils.stringToTimestamp(dateTo) ?: System.currentTimeMillis(),
        isAllDay ?: false
    )
}

/**
 * Uses the same defaults as toDatabaseData, so both models built from one response agree except
 * for dates taken from the clock at different moments.
 */
fun EventRespData.toUiData(): EventUiData {
    return EventUiData(
        Utils.stringToTimestamp(dateFrom) ?: System.currentTimeMillis(),
        Utils.stringToTimestamp(dateTo) ?: System.currentTimeMillis(),
        isAllDay ?: false
    )
}

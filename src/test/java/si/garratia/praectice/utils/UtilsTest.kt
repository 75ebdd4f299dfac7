/*
 * Checks the Utils helpers against fixed expected values: whether answer text fits a variable's
 * bounds, UTC timestamp parsing and its fallbacks, the "Updated … ago" text, a weekly recurrence
 * rule, and RGBA colour parsing. Robolectric supplies the Android Context for string resources and
 * the Color constants. Only the time-ago test reads the clock, so its offsets are relative to now.
 */
package si.garratia.praectice.utils

import android.graphics.Color
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import si.garratia.praectice.ui.data.questionnaire.VariableUiData
import si.garratia.praectice.ui.data.questionnaire.types.VariableType
import si.garratia.praectice.ui.data.tasks.EventUiData
import si.garratia.praectice.ui.data.tasks.RecurrenceUiData
import si.garratia.praectice.ui.data.tasks.TaskUiData

@RunWith(RobolectricTestRunner::class)
class UtilsTest {

    /**
     * Starts from emptyData so that only the type and the two bounds change between cases; a null
     * bound leaves that side unset.
     */
    private fun variable(type: VariableType, min: Double?, max: Double?) =
        VariableUiData.emptyData().copy(variableType = type, minValue = min, maxValue = max)

    @Test
    fun valueInRangeChecksNumbersAgainstBothBounds() {
        val integer = variable(VariableType.Integer, 1.0, 10.0)
        assertTrue(Utils.isValueInRange(integer, "10"))
        assertFalse(Utils.isValueInRange(integer, "11"))
        // "1.5" lies inside 1..10 but still fails, so an Integer variable needs whole-number text.
        assertFalse(Utils.isValueInRange(integer, "1.5"))
        assertFalse(Utils.isValueInRange(integer, ""))

        // The bounds here are decimals and inclusive: -2.5 on the lower bound passes, while 2.6,
        // just past 2.5, fails.
        val numeric = variable(VariableType.NumericArray, -2.5, 2.5)
        assertTrue(Utils.isValueInRange(numeric, "-2.5"))
        assertFalse(Utils.isValueInRange(numeric, "2.6"))
        assertFalse(Utils.isValueInRange(numeric, "abc"))

        // Other types pass when limited, and only need text when not.
        assertTrue(Utils.isValueInRange(variable(VariableType.Text, 1.0, 2.0), ""))
        assertFalse(Utils.isValueInRange(variable(VariableType.Integer, 1.0, null), ""))
        assertTrue(Utils.isValueInRange(variable(VariableType.Integer, 1.0, null), "500"))
    }

    @Test
    fun timestampsParseAsUtcAndFailToNull() {
        // One and a half seconds after the epoch in UTC gives 1500 ms. Text with a space in place
        // of the T and no zone gives null.
        assertEquals(1500L, Utils.stringToTimestamp("1970-01-01T00:00:01.500Z"))
        assertNull(Utils.stringToTimestamp("1970-01-01 00:00:01"))
        assertNull(Utils.stringToTimestamp(null))
        // Unparsable text gives the pair ("", -1) rather than null. One day after the epoch gives
        // 86,400,000 ms in the second slot.
        assertEquals(Pair("", -1L), Utils.getDateTimePair("yesterday"))
        assertEquals(86_400_000L, Utils.getDateTimePair("1970-01-02T00:00:00.000Z").second)
    }

    @Test
    fun timeAgoTextJoinsDaysHoursAndMinutes() {
        val context = RuntimeEnvironment.getApplication()
        // Each offset subtracts 5 s more than whole minutes, so the few milliseconds between
        // reading now and the call cannot change the count.
        val now = System.currentTimeMillis()
        val minute = 60_000L
        assertEquals("Updated just now", Utils.getTimeAgo(context, now - 30_000))
        // 1501 minutes is 1440 + 60 + 1, which reads as 1 day, 1 h and 1 min.
        assertEquals("Updated 1 day 1 h 1 min ago", Utils.getTimeAgo(context, now - 1501 * minute - 5_000))
        // 2885 minutes is 2 days and 5 min. The zero hours are left out and "day" takes the
        // plural.
        assertEquals("Updated 2 days 5 min ago", Utils.getTimeAgo(context, now - (2 * 1440 + 5) * minute - 5_000))
        // 180 minutes is exactly 3 h, so the zero minutes are dropped.
        assertEquals("Updated 3 h ago", Utils.getTimeAgo(context, now - 180 * minute - 5_000))
    }

    @Test
    fun recurrenceRuleNamesTheFirstWeekdaySet() {
        // Every task ends at 1_700_000_000_000 ms. The expected UNTIL shows that end time written
        // as a UTC timestamp in seconds.
        fun rule(recurrence: RecurrenceUiData) = Utils.buildRecurrenceRule(
            TaskUiData(EventUiData(0L, 1_700_000_000_000L, false), recurrence, "", 1, "Water", "")
        )
        val weekly = RecurrenceUiData(amount = 2, resolution = "weekly")
        assertEquals("FREQ=WEEKLY;INTERVAL=2;BYDAY=TH;UNTIL=20231114T221320Z", rule(weekly.copy(recursOnThursday = true)))
        assertTrue(rule(weekly.copy(recursOnSaturday = true)).contains("BYDAY=SA;"))
        assertTrue(rule(weekly.copy(recursOnSunday = true)).contains("BYDAY=SU;"))
        // With Tuesday and Friday both set, BYDAY names only TU, the first set day counting from
        // Monday.
        assertTrue(rule(weekly.copy(recursOnTuesday = true, recursOnFriday = true)).contains("BYDAY=TU;"))
        // With no weekday set, the rule falls back to Monday.
        assertTrue(rule(weekly).contains("BYDAY=MO;"))
    }

    @Test
    fun colorsReadRgbaAndFallBackToBlack() {
        // Eight hex digits are read as RRGGBBAA, so alpha 0x80 moves to the top byte of the ARGB
        // int.
        assertEquals(0x80112233.toInt(), Utils.parseColorRGBA("#11223380"))
        // Six digits get full alpha, FF.
        assertEquals(0xFF112233.toInt(), Utils.parseColorRGBA("#112233"))
        assertEquals(Color.BLACK, Utils.parseColorRGBA("red-ish"))
        assertEquals(Color.BLACK, Utils.parseColorRGBA(null))
    }
}

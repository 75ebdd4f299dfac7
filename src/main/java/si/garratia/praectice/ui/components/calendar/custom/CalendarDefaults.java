/*
 * Static setup sets $stable to 0 and reads CalendarTokens.containerColor, which initializes
 * CalendarTokens first.
 */
package si.garratia.praectice.ui.components.calendar.custom;

public abstract class CalendarDefaults {
    public static final int $stable;

    static {
        $stable = 0;
        // Supported year range 1900..2100.
        new kotlin.ranges.d(1900, 2100, 1);
        ColorRole containerColor = CalendarTokens.containerColor;
    }
}

/*
 * Captures the inputs of one MonthContent call and replays them with the composer passed to
 * invoke, so a month grid can be drawn again later from the same data.
 */
package si.garratia.praectice.ui.components.calendar.custom;

import java.util.List;

public final class CalendarPickerContent implements kotlin.jvm.functions.Function2 {
    public final CalendarMonth month;
    public final kotlin.jvm.functions.Function1 onDateSelected;
    public final CalendarDate date;
    public final CalendarState state;
    public final kotlin.jvm.functions.Function1 onSelectionChange;
    public final DatePattern datePattern;
    public final CalendarColors colors;
    public final List items;

    public CalendarPickerContent(CalendarMonth month, kotlin.jvm.functions.Function1 onDateSelected, CalendarDate date, CalendarState state, kotlin.jvm.functions.Function1 onSelectionChange, DatePattern datePattern, CalendarColors colors, List items, int changed) {
        this.month = month;
        this.onDateSelected = onDateSelected;
        this.date = date;
        this.state = state;
        this.onSelectionChange = onSelectionChange;
        this.datePattern = datePattern;
        this.colors = colors;
        // Stores the caller's list reference itself, so later changes to that list show up in the
        // next replay.
        this.items = items;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // This cast and the getClass call after it fail fast unless the second argument is a
        // non-null Integer.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Arguments follow MonthContent's order; the flags are always b.y(24577), whatever invoke
        // receives.
        CalendarComponents.MonthContent(this.month, this.onDateSelected, this.date, this.state, this.onSelectionChange, this.datePattern, this.colors, this.items, composer, androidx.compose.runtime.b.y(24577));
        return kotlin.Unit.INSTANCE;
    }
}

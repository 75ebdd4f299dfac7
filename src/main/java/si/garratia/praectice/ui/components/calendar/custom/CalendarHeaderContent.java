/*
 * Captures every argument of one DayCell call and replays them when invoked with a composer, so a
 * day cell can be drawn again later from the same state.
 */
package si.garratia.praectice.ui.components.calendar.custom;

public final class CalendarHeaderContent implements kotlin.jvm.functions.Function2 {
    public final String description;
    public final CalendarColors colors;
    public final androidx.compose.runtime.internal.b content;
    /**
     * These flags are a snapshot taken at construction; since they are final, a change in
     * selection or range needs a new instance.
     */
    public final boolean selected;
    public final kotlin.jvm.functions.Function0 onClick;
    public final boolean enabled;
    public final boolean isToday;
    public final boolean inRange;
    public final boolean isRangeStart;
    public final boolean isRangeEnd;

    public CalendarHeaderContent(boolean selected, kotlin.jvm.functions.Function0 onClick, boolean enabled, boolean isToday, boolean inRange, boolean isRangeStart, boolean isRangeEnd, String description, CalendarColors colors, androidx.compose.runtime.internal.b content, int changed) {
        this.selected = selected;
        this.onClick = onClick;
        this.enabled = enabled;
        this.isToday = isToday;
        this.inRange = inRange;
        this.isRangeStart = isRangeStart;
        this.isRangeEnd = isRangeEnd;
        this.description = description;
        this.colors = colors;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // This cast and the getClass call after it fail fast unless the second argument is a
        // non-null Integer.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Arguments follow DayCell's parameter order; keep this call in step if fields are
        // reordered, since neighboring parameters share a type and a swap would still compile.
        CalendarComponents.DayCell(this.selected, this.onClick, this.enabled, this.isToday, this.inRange, this.isRangeStart, this.isRangeEnd, this.description, this.colors, this.content, composer, androidx.compose.runtime.b.y(7));
        return kotlin.Unit.INSTANCE;
    }
}

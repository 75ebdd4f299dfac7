/*
 * Wraps a one-argument callback as a no-argument action that, when invoked, forwards a value fixed
 * at construction by variant and then returns Unit.
 */
package si.garratia.praectice.ui.components.calendar.custom;

public final class CalendarClickAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 onSelect;
    public final int variant;

    public CalendarClickAction(kotlin.jvm.functions.Function1 onSelect, int variant) {
        this.variant = variant;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        // Several click handlers share this class; the variant picks the value passed on.
        switch (this.variant) {
            case 0:
                this.onSelect.invoke(DisplayMode.Years);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.onSelect.invoke(DisplayMode.Days);
                return kotlin.Unit.INSTANCE;
            // Every variant other than 0 and 1 lands here, so the same onSelect may receive a
            // DisplayMode or a Boolean depending on how the instance was built.
            default:
                this.onSelect.invoke(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
        }
    }
}

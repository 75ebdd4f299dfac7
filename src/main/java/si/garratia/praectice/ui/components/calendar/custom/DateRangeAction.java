/*
 * Zero-argument action over a captured time in milliseconds: variant 0 tests it against a
 * CalendarState's selected range, and any other variant hands it to a Function1 target.
 */
package si.garratia.praectice.ui.components.calendar.custom;

public final class DateRangeAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final Object target;
    public final long timeMillis;

    public DateRangeAction(int variant, long timeMillis, Object target) {
        this.variant = variant;
        this.target = target;
        this.timeMillis = timeMillis;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Whether the time lies within the selected start and end dates.
                CalendarState calendarState = (CalendarState) this.target;
                CalendarDate startDate = (CalendarDate) calendarState.selectedStartDate.getValue();
                // A missing start becomes Long.MAX_VALUE so the check fails except for a time
                // equal to that value; a missing end likewise becomes Long.MIN_VALUE.
                long start = startDate != null ? startDate.utcTimeMillis : Long.MAX_VALUE;
                long time = this.timeMillis;
                if (time >= start) {
                    CalendarDate endDate = (CalendarDate) calendarState.selectedEndDate.getValue();
                    // Both bounds are inclusive: with start 100 and end 200, times 100, 150 and
                    // 200 return true, while 99 and 201 return false.
                    if (time <= (endDate != null ? endDate.utcTimeMillis : Long.MIN_VALUE)) {
                        return true;
                    }
                }
                return false;
            default:
                ((kotlin.jvm.functions.Function1) this.target).invoke(Long.valueOf(this.timeMillis));
                return kotlin.Unit.INSTANCE;
        }
    }
}

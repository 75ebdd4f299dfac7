/*
 * Bundles two captured objects, a variant number and stored change flags into one Function2 so
 * that several different composable calls can be re-run later with a fresh composer. invoke casts
 * first and second to the types the chosen variant expects, then either calls the composable
 * directly or hands everything to a helper and returns that helper's result. Whoever builds an
 * instance must pair the variant with objects of matching types, or invoke throws
 * ClassCastException.
 */
package si.garratia.praectice.ui.components.calendar.custom;

import si.garratia.praectice.ui.data.home.details.TasksForDateScreenKt;
import si.garratia.praectice.ui.data.home.details.TasksScreenKt;
import si.garratia.praectice.ui.data.tasks.TaskUiData;
import si.garratia.praectice.ui.data.tasks.calendar.TaskCalendarUiData;
import si.garratia.praectice.ui.navigation.graphs.NavGraphCallback;
import si.garratia.praectice.ui.screens.home.HomeComponents;
import si.garratia.praectice.viewmodels.home.farm.FarmViewModel;

public final class CalendarContentWrapper implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    /**
     * Kept from construction and reused on every re-run; variant 0 and the default set bit 0
     * before passing it through b.y, while variants 1 and 2 hand it unchanged to their helpers.
     */
    public final int changedFlags;

    public CalendarContentWrapper(int changedFlags, int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Several composable restart lambdas share this class; the variant picks the target.
        switch (this.variant) {
            case 0:
                CalendarColors calendarColors = (CalendarColors) this.first;
                CalendarDayContext calendarDayContext = (CalendarDayContext) this.second;
                // Together with the unboxing that follows, these casts fail fast if a value has
                // another type; a null second argument throws on unboxing.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                CalendarComponents.DayContent(calendarColors, calendarDayContext, composer, androidx.compose.runtime.b.y(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            case 1:
                TaskCalendarUiData taskCalendarUiData = (TaskCalendarUiData) this.first;
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.second;
                androidx.compose.runtime.Composer taskInfoComposer = (androidx.compose.runtime.Composer) composerArg;
                int taskInfoChanged = (Integer) changedArg;
                // Returns whatever the helper returns instead of Unit, and passes both the stored
                // flags and the incoming changed value on.
                return TasksForDateScreenKt.reinvokeTaskInfoItem(taskCalendarUiData, onClick, this.changedFlags, taskInfoComposer, taskInfoChanged);
            case 2:
                TaskUiData taskUiData = (TaskUiData) this.first;
                kotlin.jvm.functions.Function1 onTaskClick = (kotlin.jvm.functions.Function1) this.second;
                androidx.compose.runtime.Composer taskComposer = (androidx.compose.runtime.Composer) composerArg;
                int taskChanged = (Integer) changedArg;
                return TasksScreenKt.TaskItemWithKey(taskUiData, onTaskClick, this.changedFlags, taskComposer, taskChanged);
            // Any variant other than 0, 1 or 2 ends here, negative values included.
            default:
                FarmViewModel farmViewModel = (FarmViewModel) this.first;
                NavGraphCallback navGraphCallback = (NavGraphCallback) this.second;
                androidx.compose.runtime.Composer homeComposer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                HomeComponents.HomeContent(farmViewModel, navGraphCallback, homeComposer, androidx.compose.runtime.b.y(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}

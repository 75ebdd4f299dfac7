/*
 * Calls one of five functions across three screen files with the stored action, chosen by kind,
 * and returns that function's result; invoke itself takes no arguments.
 */
package si.garratia.praectice.ui.data.home.details;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.p;

public final class NullaryLambda implements Function0 {
    public final int kind;
    public final p action;

    public NullaryLambda(int kind, p action){
        this.kind=kind;
        this.action=action;
    }


    @Override
    public final Object invoke() {
        // Kinds 0 to 3 each match a case, and every other value, such as 4 or 9, calls
        // navigateToTasksForDates.
        switch (this.kind) {
            case 0:
                return FarmDetailsScreenKt.farmDetailsAction(this.action);
            case 1:
                return FarmDetailsScreenKt.farmDetailsContentAction(this.action);
            case 2:
                return TasksForDateScreenKt.notifyNavigate(this.action);
            case 3:
                return TasksScreenKt.onNavigateToHome(this.action);
            default:
                return TasksScreenKt.navigateToTasksForDates(this.action);
        }
    }
}

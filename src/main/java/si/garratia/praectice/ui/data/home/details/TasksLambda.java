/*
 * Forwards a two-argument call to reinvokeTasksForDateScreenContent for kind 0 and to
 * TasksScreenContentWithArgs otherwise. Both receive the stored modifier, view model, action and
 * flags in that order, followed by the composer and changed value from the call. Their result is
 * returned unchanged.
 */
package si.garratia.praectice.ui.data.home.details;

import androidx.compose.foundation.layout.i0;
import androidx.compose.runtime.l;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.p;

import si.garratia.praectice.viewmodels.home.farm.TasksViewModel;

public final class TasksLambda implements Function2 {
    public final int kind;
    public final i0 modifier;
    public final TasksViewModel viewModel;
    public final p onAction;
    public final int flags;

    /**
     * Every argument is stored without checks, and kind comes last, after the values it routes.
     */
    public TasksLambda(i0 modifier, TasksViewModel viewModel, p onAction, int flags,int kind){
        this.kind=kind;
        this.modifier=modifier;
        this.viewModel=viewModel;
        this.onAction=onAction;
        this.flags=flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        l composer = (l) composerObj;
        int changed = (Integer) changedObj;

        // Only 0 selects the date-specific function, while 1, -1 or any other value selects
        // TasksScreenContentWithArgs.
        switch (this.kind) {
            case 0:
                return TasksForDateScreenKt.reinvokeTasksForDateScreenContent(
                        this.modifier, this.viewModel, this.onAction, this.flags,
                        composer, changed);
            default:
                return TasksScreenKt.TasksScreenContentWithArgs(
                        this.modifier, this.viewModel, this.onAction, this.flags,
                        composer, changed);
        }
    }
}

/*
 * Bridges a two-argument call to reinvokeTasksForDateScreen for kind 0 or to TasksScreenWithArgs
 * otherwise. Both take the stored view model, action, flags and mask, then the composer and
 * changed value from the call, and their result is returned unchanged.
 */
package si.garratia.praectice.ui.data.home.details;

import androidx.compose.runtime.l;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.p;

import si.garratia.praectice.viewmodels.home.farm.TasksViewModel;

public final class TasksSectionLambda implements Function2 {
    public final int kind;
    public final TasksViewModel viewModel;
    public final p onAction;
    public final int flags;
    public final int mask;

    public TasksSectionLambda(TasksViewModel viewModel, p onAction, int flags, int mask,int kind){
        this.kind=kind;
        this.viewModel=viewModel;
        this.onAction=onAction;
        this.flags=flags;
        this.mask=mask;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        l composer = (l) composerObj;
        int changed = (Integer) changedObj;

        // Only kind 0 picks the date screen, and every other value, including negatives, picks
        // TasksScreenWithArgs.
        switch (this.kind) {
            case 0:
                return TasksForDateScreenKt.reinvokeTasksForDateScreen(
                        this.viewModel, this.onAction, this.flags, this.mask, composer, changed);
            default:
                return TasksScreenKt.TasksScreenWithArgs(
                        this.viewModel, this.onAction, this.flags, this.mask, composer, changed);
        }
    }
}

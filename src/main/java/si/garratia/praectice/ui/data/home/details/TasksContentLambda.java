/*
 * Routes a two-argument call to reinvokeTasksInfoContent for kind 0 or to TasksContent2 for any
 * other kind. The stored view model and flags go first, followed by the composer and changed value
 * taken from the call.
 */
package si.garratia.praectice.ui.data.home.details;

import androidx.compose.runtime.l;

import kotlin.jvm.functions.Function2;

import si.garratia.praectice.viewmodels.home.farm.TasksViewModel;

public final class TasksContentLambda implements Function2 {
    public final int kind;
    public final TasksViewModel viewModel;
    public final int flags;

    public TasksContentLambda(TasksViewModel viewModel, int flags,int kind){
        this.kind=kind;
        this.viewModel=viewModel;
        this.flags=flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        l composer = (l) composerObj;
        // Unboxing throws NullPointerException for a null second argument, and the cast throws
        // ClassCastException for a non-Integer one.
        int changed = (Integer) changedObj;

        switch (this.kind) {
            case 0:
                return TasksForDateScreenKt.reinvokeTasksInfoContent(this.viewModel, this.flags, composer, changed);
            default:
                return TasksScreenKt.TasksContent2(this.viewModel, this.flags, composer, changed);
        }
    }
}

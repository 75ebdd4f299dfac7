/*
 * Adapts a three-argument call into tasksForDateScreenBody for kind 0 or TasksScreenPaddedContent
 * for any other kind. The stored view model and action go first, then the i0 cast from the first
 * argument, then the composer and the unboxed changed value.
 */
package si.garratia.praectice.ui.data.home.details;

import androidx.compose.foundation.layout.i0;
import androidx.compose.runtime.l;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.p;

import si.garratia.praectice.viewmodels.home.farm.TasksViewModel;

public final class TasksLayoutLambda implements Function3 {
    public final int kind;
    public final TasksViewModel viewModel;
    public final p onAction;

    public TasksLayoutLambda(TasksViewModel viewModel, p onAction, int kind){
        this.kind=kind;
        this.viewModel=viewModel;
        this.onAction=onAction;
    }


    @Override
    public final Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
        // This position is cast to i0 here but to r in LayoutItemsLambda, so passing one's
        // argument type to the other throws ClassCastException.
        i0 paddingValues = (i0) scopeObj;
        l composer = (l) composerObj;
        int changed = (Integer) changedObj;

        switch (this.kind) {
            case 0:
                return TasksForDateScreenKt.tasksForDateScreenBody(this.viewModel, this.onAction, paddingValues, composer, changed);
            default:
                return TasksScreenKt.TasksScreenPaddedContent(this.viewModel, this.onAction, paddingValues, composer, changed);
        }
    }
}

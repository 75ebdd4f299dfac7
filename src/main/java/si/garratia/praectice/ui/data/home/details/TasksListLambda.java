/*
 * Hands the stored list and Z state, plus the w scope from the single argument, to
 * populateDateItems for kind 0 or to TasksListItems for any other kind, and returns that call's
 * result.
 */
package si.garratia.praectice.ui.data.home.details;

import androidx.compose.foundation.lazy.w;
import androidx.compose.runtime.Z;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TasksListLambda implements Function1 {
    public final int kind;
    public final List items;
    public final Z state;

    /**
     * Both values are stored without checks, so nulls reach the callee unchanged.
     */
    public TasksListLambda(List items, Z state, int kind){
        this.kind=kind;
        this.items=items;
        this.state=state;
    }

    @Override
    public final Object invoke(Object scopeObj) {
        w scope = (w) scopeObj;

        switch (this.kind) {
            case 0:
                return TasksForDateScreenKt.populateDateItems(this.items, this.state, scope);
            default:
                return TasksScreenKt.TasksListItems(this.items, this.state, scope);
        }
    }
}

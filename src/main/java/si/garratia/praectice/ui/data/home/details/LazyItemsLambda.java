/*
 * Passes the stored list and the w scope from the single argument to latestDataItems for kind 0,
 * or to dateTimesList for any other kind, and returns that call's result.
 */
package si.garratia.praectice.ui.data.home.details;

import androidx.compose.foundation.lazy.w;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LazyItemsLambda implements Function1 {
    public final int kind;
    public final List items;

    public LazyItemsLambda(List items, int kind){
        this.kind=kind;
        this.items=items;
    }


    @Override
    public final Object invoke(Object scopeObj) {
        w scope = (w) scopeObj;

        switch (this.kind) {
            case 0:
                return FarmDetailsScreenKt.latestDataItems(this.items, scope);
            default:
                return TasksForDateScreenKt.dateTimesList(this.items, scope);
        }
    }
}

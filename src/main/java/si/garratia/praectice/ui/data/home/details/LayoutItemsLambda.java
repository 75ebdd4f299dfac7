/*
 * Forwards a three-argument call to latestDataContent for kind 0 or to tasksInfoLoadingContent for
 * any other kind. The stored list goes first, then the cast first argument, the composer and the
 * unboxed changed value.
 */
package si.garratia.praectice.ui.data.home.details;

import androidx.compose.runtime.l;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class LayoutItemsLambda implements Function3 {
    public final int kind;
    public final List items;

    public LayoutItemsLambda(List items, int kind){
        this.kind=kind;
        this.items=items;
    }


    @Override
    public final Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
        // A first argument that is not an r throws ClassCastException, while null passes the cast
        // and reaches the callee as null.
        androidx.compose.foundation.layout.r paddingValues = (androidx.compose.foundation.layout.r) scopeObj;
        l composer = (l) composerObj;
        int changed = (Integer) changedObj;

        switch (this.kind) {
            case 0:
                return FarmDetailsScreenKt.latestDataContent(this.items, paddingValues, composer, changed);
            default:
                return TasksForDateScreenKt.tasksInfoLoadingContent(this.items, paddingValues, composer, changed);
        }
    }
}

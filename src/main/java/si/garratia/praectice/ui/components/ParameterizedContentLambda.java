/*
 * Holds a color, a string resource id and a flags value, and on invoke replays one call to g with
 * them, the Composer and fixed flags, returning Unit.
 */
package si.garratia.praectice.ui.components;

import kotlin.jvm.functions.Function2;

public final class ParameterizedContentLambda implements Function2 {
    public final long color;
    public final int stringResId;
    public final int flags;

    public ParameterizedContentLambda(int stringResId, int unused, int flags, long color) {
        this.color = color;
        this.stringResId = stringResId;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changedFlags = androidx.compose.runtime.b.y(1);
        // The constant 1 goes through y as the computed flags, while the stored flags value is
        // passed unchanged as the last argument.
        kotlin.x.g(color, stringResId, composer, changedFlags, this.flags);
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Captures a modifier, an enabled flag, a checked flag, a change callback and a flag value, and on
 * invoke replays one call to f with them and the given Composer, returning Unit.
 */
package si.garratia.praectice.ui.components;

import kotlin.jvm.functions.Function2;

public final class BooleanOptionLambda implements Function2 {
    public final androidx.compose.ui.s modifier;
    public final boolean enabled;
    public final boolean checked;
    public final kotlin.jvm.functions.k onChange;
    public final int changed;

    public BooleanOptionLambda(androidx.compose.ui.s modifier, boolean enabled, boolean checked, kotlin.jvm.functions.k onChange, int changed) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.checked = checked;
        this.onChange = onChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The stored changed value gets its lowest bit set first, so 0 becomes 1 and 2 becomes 3,
        // while odd values pass through as they are.
        int changedFlags = androidx.compose.runtime.b.y(changed | 1);
        kotlin.j.f(modifier, enabled, checked, onChange, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}

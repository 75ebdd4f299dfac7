/*
 * Holds a padding, a changed bit set and an index, all final. The constructor takes them in the
 * order padding, changed, index, which differs from the field order.
 */
package si.garratia.praectice.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays one of two composables with the captured padding and changed.
 */
public final class ComposeAction implements Function2 {
    public final int index;
    public final float padding;
    public final int changed;

    public ComposeAction(float padding, int changed, int index) {
        this.index = index;
        this.padding = padding;
        this.changed = changed;
    }

    // index selects which composable is run again.
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int index = this.index;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // Index 0 calls kotlin.j.a and every other value, such as 1 or 7, calls kotlin.q.a;
        // changedArg is only unboxed, so a null one throws NullPointerException.
        switch (index) {
            case 0: {
                int flags = androidx.compose.runtime.b.y(this.changed | 1);
                kotlin.j.a(this.padding, composer, flags);
                break;
            }
            default: {
                int flags = androidx.compose.runtime.b.y(this.changed | 1);
                kotlin.q.a(this.padding, composer, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

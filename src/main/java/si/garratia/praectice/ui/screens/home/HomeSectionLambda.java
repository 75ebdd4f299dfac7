/*
 * Captures every argument for kotlin.collections.b.f at construction and replays that call on each
 * invoke, taking the composer from the first argument. The second invoke argument is not read.
 */
package si.garratia.praectice.ui.screens.home;

import androidx.compose.runtime.l;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HomeSectionLambda implements Function2 {
    public final int index;
    public final Integer from;
    public final Integer to;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changedFlags;

    public HomeSectionLambda(int index, Integer from, Integer to, boolean enabled, Function0 onClick, int changedFlags) {
        this.index = index;
        this.from = from;
        this.to = to;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        l composer = (l) first;
        // changedFlags is ORed with 1 before b.y, so the low bit is always set; for example, 6
        // becomes 7 and 0 becomes 1.
        int changed = androidx.compose.runtime.b.y(changedFlags | 1);
        kotlin.collections.b.f(index, from, to, enabled, onClick, composer, changed);
        return Unit.INSTANCE;
    }
}

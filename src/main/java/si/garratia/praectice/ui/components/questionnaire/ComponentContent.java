/*
 * Captures the arguments of one kotlin.q.i call and replays them when invoke runs. The first
 * invoke argument is cast to Composer and placed between onValueChange and the mask pair. The
 * Integer second argument is only unboxed, so a null there throws NullPointerException, but its
 * value never reaches the call.
 */
package si.garratia.praectice.ui.components.questionnaire;

import androidx.compose.runtime.b;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

/**
 * Holds three separate int masks that must stay in their argument positions. changed goes out
 * unchanged, changed1 with bit 0 set, and defaultMask last.
 */
public final class ComponentContent implements kotlin.jvm.functions.n {
    public final boolean enabled;
    public final int startPadding;
    public final String label;
    public final String hint;
    public final boolean required;
    public final kotlin.jvm.functions.k onValueChange;
    public final int changed;
    public final int changed1;
    public final androidx.compose.ui.s modifier;
    public final int defaultMask;

    /**
     * modifier comes first, matching its first position in the forwarded call; startPadding and
     * changed sit between enabled and label in the same order as there.
     */
    public ComponentContent(androidx.compose.ui.s modifier, boolean enabled, int startPadding, int changed, String label, String hint, boolean required, kotlin.jvm.functions.k onValueChange, int flags, int defaultMask) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.startPadding = startPadding;
        this.changed = changed;
        this.label = label;
        this.hint = hint;
        this.required = required;
        this.onValueChange = onValueChange;
        // The constructor argument named flags becomes changed1, not changed.
        this.changed1 = flags;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // With flags 8 at construction, b.y receives 9; a flags value that already has bit 0 set,
        // such as 9, also gives 9.
        int changedFlags = b.y(this.changed1 | 1);
        kotlin.q.i(this.modifier, this.enabled, this.startPadding, this.changed, this.label, this.hint, this.required, this.onValueChange, composer, changedFlags, this.defaultMask);
        return Unit.INSTANCE;
    }
}

/*
 * Function2 that captures every argument of one composable call: a modifier, two padding-exclusion
 * flags, a background colour, a content lambda, and the changed and default masks. Each time it is
 * called it passes them all to kotlin.c.c and returns Unit.
 */
package si.garratia.praectice.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeSurfaceContent implements Function2 {
    public final int changed;
    public final int defaultMask;
    public final long bgColor;
    public final androidx.compose.runtime.internal.b content;
    public final boolean excludeBottomPadding;
    public final boolean excludeTopPadding;
    public final androidx.compose.ui.s modifier;

    /**
     * The constructor order is modifier, top flag, bottom flag, colour, content, changed,
     * defaults; the two booleans sit next to each other, so swapping them compiles but silently
     * exchanges the flags.
     */
    public ComposeSurfaceContent(androidx.compose.ui.s modifier, boolean excludeTopPadding, boolean excludeBottomPadding, long bgColor, androidx.compose.runtime.internal.b content, int changed, int defaults) {
        this.modifier = modifier;
        this.excludeTopPadding = excludeTopPadding;
        this.excludeBottomPadding = excludeBottomPadding;
        this.bgColor = bgColor;
        this.content = content;
        this.changed = changed;
        this.defaultMask = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // Only bit 0 is added to the captured changed; defaultMask is forwarded as stored.
        int flags = androidx.compose.runtime.b.y(this.changed | 1);
        kotlin.c.c(this.modifier, this.excludeTopPadding, this.excludeBottomPadding, this.bgColor, this.content, composer, flags, this.defaultMask);
        return Unit.INSTANCE;
    }
}

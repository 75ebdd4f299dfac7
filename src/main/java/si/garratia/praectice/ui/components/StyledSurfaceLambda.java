/*
 * Keeps a modifier, three colors, an elevation, an enabled flag, a width, a click callback and two
 * flag values. On invoke it replays one call to f with these values and the Composer, returning
 * Unit.
 */
package si.garratia.praectice.ui.components;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StyledSurfaceLambda implements Function2 {
    public final androidx.compose.ui.s modifier;
    public final long containerColor;
    public final long contentColor;
    public final long borderColor;
    public final int elevation;
    public final boolean enabled;
    public final float width;
    public final Function0 onClick;
    public final int changed;
    /**
     * Passed to f exactly as stored, without the bit change that is applied to changed.
     */
    public final int defaultFlags;

    public StyledSurfaceLambda(androidx.compose.ui.s modifier, long containerColor, long contentColor, long borderColor, int elevation, boolean enabled, float width, Function0 onClick, int changed, int defaultFlags) {
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.elevation = elevation;
        this.enabled = enabled;
        this.width = width;
        this.onClick = onClick;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // changed gains its lowest bit before going to y, so 0 becomes 1, 4 becomes 5 and 5 stays
        // 5.
        int changedFlags = androidx.compose.runtime.b.y(changed | 1);
        kotlin.collections.n.f(modifier, containerColor, contentColor, borderColor, elevation, enabled, width, onClick, composer, changedFlags, defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}

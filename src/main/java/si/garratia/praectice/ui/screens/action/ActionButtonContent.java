/*
 * Two-argument function that calls back into one of two methods with the fields it captured.
 * Variant 0 casts subject to Integer and calls n.a, and any other variant casts subject to s and
 * calls n.b. Both receive the same label, description, icon resource, click callback, content and
 * defaultsFlags, with the first argument cast to l. Each also gets changedFlags with bit 0 set,
 * passed through b.y. The second argument is ignored.
 */
package si.garratia.praectice.ui.screens.action;

import androidx.compose.runtime.l;
import androidx.compose.ui.s;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.o;

public final class ActionButtonContent implements Function2 {
    // Selects which composable this restart lambda calls back into.
    public final int variant;

    public final o content;

    public final int changedFlags;

    public final int defaultsFlags;

    public final int iconRes;

    public final String label;

    public final Function0 onClick;

    public final String description;

    public final int flags;

    public final Object subject;

    /**
     * subject must match the variant, an Integer for variant 0 and an s otherwise, or the cast in
     * invoke throws ClassCastException.
     */
    public ActionButtonContent(Object subject, int flags, String label, String description, int iconRes, Function0 onClick, o content, int changedFlags, int defaultsFlags, int variant) {
        this.variant = variant;
        this.subject = subject;
        this.flags = flags;
        this.label = label;
        this.description = description;
        this.iconRes = iconRes;
        this.onClick = onClick;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultsFlags = defaultsFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (variant) {
            case 0:
                // Example: changedFlags 4 reaches b.y as 5, while an odd value passes through the
                // OR unchanged.
                kotlin.collections.n.a((Integer) this.subject, this.flags, this.label, this.description, this.iconRes, this.onClick, this.content, (l) p0, androidx.compose.runtime.b.y(this.changedFlags | 1), this.defaultsFlags);
                return Unit.INSTANCE;
            default:
                kotlin.collections.n.b((s) this.subject, this.flags, this.label, this.description, this.iconRes, this.onClick, this.content, (l) p0, androidx.compose.runtime.b.y(this.changedFlags | 1), this.defaultsFlags);
                return Unit.INSTANCE;
        }
    }
}

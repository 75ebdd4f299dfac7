/*
 * Captures the arguments of one kotlin.j.g call and replays them, in constructor order, when
 * invoke runs. The first invoke argument is cast to Composer and passed after onSelect. The
 * Integer second argument is unboxed and then ignored.
 */
package si.garratia.praectice.ui.components.questionnaire;

import androidx.compose.runtime.b;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ButtonContent implements kotlin.jvm.functions.n {
    public final long timestamp;
    public final String title;
    public final kotlin.jvm.functions.o onSelect;
    public final String subtitle;
    public final boolean enabled;
    public final boolean visible;

    /**
     * flags is not stored, so nothing the caller passes here reaches the mask.
     */
    public ButtonContent(String title, long timestamp, String subtitle, boolean enabled, boolean visible, kotlin.jvm.functions.o onSelect, int flags) {
        this.title = title;
        this.timestamp = timestamp;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.visible = visible;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // This is always the constant 1, whatever flags the constructor got or what Integer invoke
        // receives.
        int flags = b.y(1);
        kotlin.j.g(this.title, this.timestamp, this.subtitle, this.enabled, this.visible, this.onSelect, composer, flags);
        return Unit.INSTANCE;
    }
}

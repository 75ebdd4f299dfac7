/*
 * Replays one kotlin.x.q call with the captured text and two style flags, casting the first invoke
 * argument to Composer.
 */
package si.garratia.praectice.ui.components.questionnaire;

import androidx.compose.runtime.b;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class TextContent implements kotlin.jvm.functions.n {
    public final String text;
    public final boolean strikethrough;
    public final boolean isHighlighted;

    /**
     * flags is not stored, so invoke always sends b.y(1).
     */
    public TextContent(int flags, String text, boolean strikethrough, boolean isHighlighted) {
        this.text = text;
        this.strikethrough = strikethrough;
        this.isHighlighted = isHighlighted;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changedFlags = b.y(1);
        kotlin.x.q(this.text, this.strikethrough, this.isHighlighted, composer, changedFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Stores the arguments of a composable call and replays that call when invoked with a Composer and
 * a flag integer, returning Unit. Two constructors fill the same fields for two different targets:
 * the kind value they set decides, in invoke, which casts are applied to the shared Object fields
 * and which call receives them. Because the fields are typed Object, anyone reading them must cast
 * them back to the types that the constructor which built the instance accepted.
 */
package si.garratia.praectice.ui.components;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionContentLambda implements Function2 {
    /**
     * Set to 0 by the first constructor and to 1 by the second; invoke sends every value other
     * than 0 down the same branch as 1.
     */
    public final int kind;
    public final Object modifier;
    public final Object text;
    public final kotlin.Function onClick;
    public final kotlin.Function content;
    public final int changedBits;
    public final int defaultBits;

    public ActionContentLambda(androidx.compose.ui.s modifier, Function0 text, Function0 onClick, androidx.compose.runtime.internal.b content, int changedBits, int defaultBits) {
        this.kind = 0;
        this.modifier = modifier;
        this.text = text;
        this.onClick = onClick;
        this.content = content;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    public ActionContentLambda(String label, int changedBits, int defaultBits, Object text, kotlin.jvm.functions.k onClick, kotlin.jvm.functions.k content, int dummy) {
        this.kind = 1;
        // For kind 1 the String label is kept in the modifier field, and the default branch of
        // invoke casts it back to String.
        this.modifier = label;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
        this.text = text;
        this.onClick = onClick;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                androidx.compose.ui.s modifier = (androidx.compose.ui.s) this.modifier;
                Function0 text = (Function0) this.text;
                Function0 onClick = (Function0) this.onClick;
                androidx.compose.runtime.internal.b content = (androidx.compose.runtime.internal.b) this.content;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The lowest bit is set on the stored bits before they go to y, so changedBits 6
                // becomes 7 and 7 stays 7; defaultBits is passed on unchanged.
                kotlin.collections.b.g(modifier, text, onClick, content, composer, androidx.compose.runtime.b.y(changedBits | 1), defaultBits);
                break;
            }
            default: {
                String label = (String) this.modifier;
                kotlin.jvm.functions.k onClick = (kotlin.jvm.functions.k) this.onClick;
                kotlin.jvm.functions.k content = (kotlin.jvm.functions.k) this.content;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Only the constant 1 goes through y here, while the stored changedBits and
                // defaultBits reach w as ordinary arguments right after the label.
                int changedFlags = androidx.compose.runtime.b.y(1);
                kotlin.x.w(label, changedBits, defaultBits, text, onClick, content, composer, changedFlags);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}

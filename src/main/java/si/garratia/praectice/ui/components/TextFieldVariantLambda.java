/*
 * Holds the arguments of a call to e and replays that call with a Composer, returning Unit. It
 * keeps the same values as InputFieldLambda except enabled and visualTransformation. Unlike that
 * class, it also stores its own changed and defaultFlags and derives both forwarded flag values
 * from them.
 */
package si.garratia.praectice.ui.components;

import kotlin.jvm.functions.Function2;

public final class TextFieldVariantLambda implements Function2 {
    public final androidx.compose.ui.s modifier;
    public final String text;
    public final int minLines;
    public final int maxLines;
    public final long color;
    public final long disabledColor;
    public final long cursorColor;
    public final int keyboardType;
    public final int imeAction;
    public final boolean singleLine;
    public final long labelColor;
    public final kotlin.jvm.functions.k onValueChange;
    public final int changed;
    public final int defaultFlags;

    public TextFieldVariantLambda(androidx.compose.ui.s modifier, String text, int minLines, int maxLines, long color, long disabledColor, long cursorColor, int keyboardType, int imeAction, boolean singleLine, long labelColor, kotlin.jvm.functions.k onValueChange, int changed, int defaultFlags) {
        this.modifier = modifier;
        this.text = text;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.color = color;
        this.disabledColor = disabledColor;
        this.cursorColor = cursorColor;
        this.keyboardType = keyboardType;
        this.imeAction = imeAction;
        this.singleLine = singleLine;
        this.labelColor = labelColor;
        this.onValueChange = onValueChange;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The lowest bit is forced on, so changed 2 becomes 3 and changed 3 stays 3.
        int changedFlags = androidx.compose.runtime.b.y(changed | 1);
        // defaultFlags goes through y with no bit added, so 0 reaches y as 0 and 4 as 4.
        int defaultChangedFlags = androidx.compose.runtime.b.y(defaultFlags);
        // The stored values follow the constructor's order, with the Composer and the two derived
        // flag values last.
        kotlin.q.e(modifier, text, minLines, maxLines, color, disabledColor, cursorColor, keyboardType, imeAction, singleLine, labelColor, onValueChange, composer, changedFlags, defaultChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}

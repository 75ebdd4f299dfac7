/*
 * Holds fourteen values for one call to d and, when invoked with a Composer, passes them to d in
 * the order they were stored, followed by the Composer and a flag value, then returns Unit.
 * Nothing is computed from the stored values. The class only lets the same call run again with
 * identical inputs.
 */
package si.garratia.praectice.ui.components;

import androidx.compose.ui.text.input.I;

import kotlin.jvm.functions.Function2;

public final class InputFieldLambda implements Function2 {
    public final androidx.compose.ui.s modifier;
    public final String text;
    public final int minLines;
    public final int maxLines;
    /**
     * The four long color values are kept as given; nothing in this class converts or validates
     * them.
     */
    public final long color;
    public final long disabledColor;
    public final long cursorColor;
    public final int keyboardType;
    public final int imeAction;
    public final boolean singleLine;
    public final boolean enabled;
    public final long labelColor;
    public final I visualTransformation;
    public final kotlin.jvm.functions.k onValueChange;

    public InputFieldLambda(androidx.compose.ui.s modifier, String text, int minLines, int maxLines, long color, long disabledColor, long cursorColor, int keyboardType, int imeAction, boolean singleLine, boolean enabled, long labelColor, I visualTransformation, kotlin.jvm.functions.k onValueChange, int unused) {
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
        this.enabled = enabled;
        this.labelColor = labelColor;
        this.visualTransformation = visualTransformation;
        this.onValueChange = onValueChange;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Unlike the other replay classes here, the value handed to y is a fixed constant rather
        // than a stored field, so every replay passes the same flags.
        int changedFlags = androidx.compose.runtime.b.y(805502977);
        // The argument order matches the constructor's order, so adding or moving a parameter
        // means changing the fields, the constructor and this call together.
        kotlin.q.d(modifier, text, minLines, maxLines, color, disabledColor, cursorColor, keyboardType, imeAction, singleLine, enabled, labelColor, visualTransformation, onValueChange, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}

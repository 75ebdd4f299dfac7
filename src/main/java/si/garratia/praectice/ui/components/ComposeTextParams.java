/*
 * Function2 that holds the eleven constructor arguments of one composable call and passes them all
 * to kotlin.x.x on each call, returning Unit. The arguments are the modifier, the text and its
 * styling, text1Res and text2Res as boxed Integers that may be null, two click actions, and the
 * changed and default masks.
 */
package si.garratia.praectice.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeTextParams implements Function2 {
    public final int changed;
    public final int defaultMask;
    public final androidx.compose.ui.f alignment;
    public final Function0 buttonText1Click;
    public final Function0 buttonText2Click;
    public final long color;
    public final androidx.compose.ui.text.font.k fontWeight;
    public final androidx.compose.ui.s modifier;
    public final String text;
    public final Integer text1Res;
    public final Integer text2Res;

    /**
     * Both Integer parameters and both Function0 parameters sit in adjacent same-type pairs, so
     * mixing up 1 and 2 compiles without complaint; keep the order aligned with the kotlin.x.x
     * call below.
     */
    public ComposeTextParams(androidx.compose.ui.s modifier, String text, androidx.compose.ui.text.font.k fontWeight, long color, androidx.compose.ui.f alignment, Integer text1Res, Integer text2Res, Function0 buttonText1Click, Function0 buttonText2Click, int changed, int defaults) {
        this.modifier = modifier;
        this.text = text;
        this.fontWeight = fontWeight;
        this.color = color;
        this.alignment = alignment;
        this.text1Res = text1Res;
        this.text2Res = text2Res;
        this.buttonText1Click = buttonText1Click;
        this.buttonText2Click = buttonText2Click;
        this.changed = changed;
        this.defaultMask = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // Only bit 0 is added to the captured changed, and the stored field itself stays
        // unchanged.
        int flags = androidx.compose.runtime.b.y(this.changed | 1);
        // changedArg is only unboxed, so a null one throws NullPointerException before this call
        // is reached.
        kotlin.x.x(this.modifier, this.text, this.fontWeight, this.color, this.alignment, this.text1Res, this.text2Res, this.buttonText1Click, this.buttonText2Click, composer, flags, this.defaultMask);
        return Unit.INSTANCE;
    }
}

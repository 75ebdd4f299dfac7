/*
 * Draws one line of text taken from a string resource, with a color that depends on a shared
 * Boolean state and on a placeholder string. Each invoke first decides from the incoming flags
 * whether any drawing happens. When it does, the string is resolved, a font size is read through
 * the Composer, and one of the two stored colors is chosen.
 */
package si.garratia.praectice.ui.components;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.r0;
import androidx.compose.material3.Y2;
import androidx.compose.material3.x3;
import androidx.compose.material3.z3;
import androidx.compose.runtime.Z;

import kotlin.jvm.functions.Function2;

public final class ConditionalTextColorLambda implements Function2 {
    public final int stringResId;
    public final Z state;
    public final String placeholder;
    public final long activeColor;
    public final long inactiveColor;

    public ConditionalTextColorLambda(int stringResId, Z state, String placeholder, long activeColor, long inactiveColor) {
        this.stringResId = stringResId;
        this.state = state;
        this.placeholder = placeholder;
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // parametersChanged is false only when the two low bits equal 2, for example flags 2 or 6.
        // Flags 0, 1 or 3 make it true.
        boolean parametersChanged = (changed & 3) != 2;
        // Only the lowest bit survives, so flags 3 give 1 and flags 2 give 0.
        int forceBit = changed & 1;
        androidx.compose.runtime.p composerImpl = (androidx.compose.runtime.p) composer;
        // When K returns true the text is built and drawn; otherwise the else branch calls N and
        // nothing is drawn in this run.
        if (composerImpl.K(forceBit, parametersChanged)) {
            // The string is looked up from stringResId on every drawing run rather than once in
            // the constructor.
            String text = okhttp3.internal.platform.d.P(composerImpl, stringResId);
            FillElement fill = r0.a;
            long fontSize = ((x3) composerImpl.k(z3.a)).o.a.b_2;
            // Color choice, traced: state false with placeholder "" gives inactiveColor, while
            // state false with placeholder "ab", or state true with any placeholder, gives
            // activeColor.
            androidx.compose.ui.text.font.k fontWeight = androidx.compose.ui.text.font.k.h;

            // The inactive color is used only while the state is false and the placeholder is empty.
            Y2.b(text, fill, !((Boolean) state.getValue()) && placeholder.length() <= 0 ? inactiveColor : activeColor, fontSize, fontWeight, 0L, new androidx.compose.ui.text.style.k(5), 0L, 0, false, 0, 0, null, composerImpl, 196656, 0, 130512);
        } else {
            composerImpl.N();
        }
        return kotlin.Unit.INSTANCE;
    }
}

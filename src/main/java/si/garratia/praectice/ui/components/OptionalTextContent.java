/*
 * Produces text from a string resource and a color in one of two ways, picked by the constructor
 * used. Kind 0 hands the color and the resource id to h with fixed flags. Kind 1 draws the text
 * itself: it skips the work when K returns false, and it draws nothing when the resource id is -1.
 */
package si.garratia.praectice.ui.components;

import androidx.compose.material3.Y2;
import androidx.compose.material3.x3;
import androidx.compose.material3.z3;
import androidx.compose.ui.text.O;

import kotlin.jvm.functions.Function2;

public final class OptionalTextContent implements Function2 {
    /**
     * Set to 0 by the three-argument constructor and to 1 by the two-argument one; note that the
     * two take color and stringResId in different orders.
     */
    public final int kind;
    public final long color;
    public final int stringResId;

    public OptionalTextContent(int stringResId, int unused, long color) {
        this.kind = 0;
        this.color = color;
        this.stringResId = stringResId;
    }

    public OptionalTextContent(long color, int stringResId) {
        this.kind = 1;
        this.stringResId = stringResId;
        this.color = color;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changedFlags = androidx.compose.runtime.b.y(1);
                // Forwards the stored values with the constant flag 1 passed through y.
                kotlin.x.h(color, stringResId, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // parametersChanged is false only when the two low bits equal 2, for example flags
                // 2 or 6. Flags 0, 1, 3 or 7 make it true. forceBit keeps only the lowest bit.
                boolean parametersChanged = (changed & 3) != 2;
                int forceBit = changed & 1;
                androidx.compose.runtime.p composerImpl = (androidx.compose.runtime.p) composer;
                if (composerImpl.K(forceBit, parametersChanged)) {
                    int resId = stringResId;
                    // -1 means there is no text to show
                    if (resId != -1) {
                        // Each branch calls T with its own distinct key and then reaches the same
                        // p(false) below, so either path makes exactly one T call followed by one
                        // p call.
                        composerImpl.T(951756999);
                        String text = okhttp3.internal.platform.d.P(composerImpl, resId);
                        androidx.compose.ui.text.style.k textAlign = new androidx.compose.ui.text.style.k(5);
                        // The text style is read through the Composer on each drawing run, while
                        // the stored color goes in as its own argument.
                        O style = ((x3) composerImpl.k(z3.a)).o;

                        Y2.b(text, null, color, 0L, null, 0L, textAlign, 0L, 0, false, 0, 0, style, composerImpl, 0, 0, 65018);
                    } else {
                        composerImpl.T(942909785);
                    }
                    composerImpl.p(false);
                } else {
                    // Reached when K returns false; on this path neither T nor p runs.
                    composerImpl.N();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}

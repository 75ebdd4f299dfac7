/*
 * Builds an icon toggle tied to a Boolean state, or replays a call, in two forms chosen by the
 * constructor. Kind 0 draws a clickable icon only when visible is true; a click runs a
 * StateFlagAction that flips the Boolean in state, and the drawable shown follows that Boolean.
 * Kind 1 replays a call to a with the visible flag and an onClick callback.
 */
package si.garratia.praectice.ui.components;

import androidx.compose.material3.j1;
import androidx.compose.runtime.Z;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.H;

import si.garratia.praectice.R;
import si.garratia.praectice.ui.theme.AppColors;

public final class PasswordVisibilityLambda implements Function2 {
    public final int kind;
    public final boolean visible;
    /**
     * Holds a Z for kind 0 and a Function0 for kind 1, and invoke casts it according to kind.
     */
    public final Object state;

    public PasswordVisibilityLambda(Z state, boolean visible) {
        this.kind = 0;
        this.visible = visible;
        this.state = state;
    }

    public PasswordVisibilityLambda(boolean visible, Function0 onClick, int unused) {
        this.kind = 1;
        this.visible = visible;
        this.state = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Z state = (Z) this.state;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                boolean parametersChanged = (changed & 3) != 2;
                int forceBit = changed & 1;
                androidx.compose.runtime.p composerImpl = (androidx.compose.runtime.p) composer;
                // When K returns false only N runs; otherwise the drawing path below is taken.
                if (!composerImpl.K(forceBit, parametersChanged)) {
                    composerImpl.N();
                } else {
                    // Every drawing path calls T twice, this outer call plus one keyed on visible,
                    // and ends with the two p(false) calls after the branch.
                    composerImpl.T(885717002);
                    if (visible) {
                        composerImpl.T(885756806);
                        androidx.compose.ui.s modifier = androidx.compose.ui.p.a;
                        androidx.compose.ui.s clipped = androidx.compose.ui.draw.e.a(modifier, androidx.compose.foundation.shape.e.a);
                        // Toggle action is remembered once per composition slot.
                        Object remembered = composerImpl.H();
                        // A StateFlagAction with kind 0, which flips the Boolean in state, is
                        // created only when H returns k.a, and is then passed to e0.
                        if (remembered == androidx.compose.runtime.k.a) {
                            remembered = new StateFlagAction(state, 0);
                            composerImpl.e0(remembered);
                        }
                        androidx.compose.ui.s iconModifier = kotlin.collections.n.u(androidx.compose.foundation.s.j(clipped, false, null, (Function0) remembered, 7), false);
                        // State true shows ic_password_hide and state false shows
                        // ic_password_show, so the icon swaps on each click that flips the state.
                        int iconResId = ((Boolean) state.getValue()).booleanValue() ? R.drawable.ic_password_hide : R.drawable.ic_password_show;
                        String contentDescription = "";
                        long color = AppColors.colorSurfaceTint;
                        j1.a(H.Q(iconResId, composerImpl, 0), contentDescription, iconModifier, color, composerImpl, 3120, 0);
                    } else {
                        // With visible false, the second T call uses a different key and no icon
                        // is drawn.
                        composerImpl.T(879430729);
                    }
                    composerImpl.p(false);
                    composerImpl.p(false);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Function0 onClick = (Function0) this.state;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changedFlags = androidx.compose.runtime.b.y(1);
                // Forwards visible and onClick with the constant flag 1 passed through y.
                kotlin.x.a(visible, onClick, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}

/*
 * Two-argument function that takes a composer and an Integer of changed flags, then calls
 * AuthScreens.RegisterScreen or AuthScreens.RegisterContent with the stored RegisterViewModel and
 * navigation callback. Which one it calls depends on variant. The two-argument constructor fixes
 * variant 0: it asks K whether to run the body, calls RegisterScreen with zero flags if so, and
 * calls N if not. Variant 1 and every other value pass b.y(1) as flags, and all paths return Unit.
 */
package si.garratia.praectice.ui.screens;

import androidx.compose.runtime.l;
import androidx.compose.runtime.p;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import si.garratia.praectice.ui.navigation.graphs.NavGraphCallback;
import si.garratia.praectice.viewmodels.register.RegisterViewModel;

public final class RegisterComposable implements Function2 {
    // Selects which composable body this lambda instance runs.
    public final int variant;

    public final NavGraphCallback navigationGraph;

    public final RegisterViewModel registerViewModel;

    public RegisterComposable(RegisterViewModel registerViewModel, NavGraphCallback navigationGraph) {
        variant = 0;
        this.registerViewModel = registerViewModel;
        this.navigationGraph = navigationGraph;
    }

    public RegisterComposable(RegisterViewModel registerViewModel, NavGraphCallback navigationGraph, int changed, int variant) {
        this.variant = variant;
        this.registerViewModel = registerViewModel;
        this.navigationGraph = navigationGraph;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        l composer = (l) p0;
        Integer changed = (Integer) p1;
        switch (variant) {
            case 0:
                {
                    int intValue = changed;
                    // The mask keeps the low two bits. For example, changed = 6 masks to 2 and
                    // yields false, while changed = 7 masks to 3 and yields true.
                    boolean parametersChanged = (intValue & 3) != 2;
                    int flags = intValue & 1;
                    // The composer must really be a p for this cast. Otherwise the branch throws
                    // ClassCastException before K runs.
                    p composerImpl = (p) composer;
                    // Only recompose when inputs changed, otherwise skip the group.
                    if (composerImpl.K(flags, parametersChanged)) {
                        AuthScreens.RegisterScreen(registerViewModel, navigationGraph, composerImpl, 0);
                    } else {
                        composerImpl.N();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // This branch ignores the incoming changed Integer and always derives its
                    // flags from the constant 1.
                    int updatedFlags = androidx.compose.runtime.b.y(1);
                    AuthScreens.RegisterContent(registerViewModel, navigationGraph, composer, updatedFlags);
                    break;
                }
            default:
                {
                    int updatedFlags = androidx.compose.runtime.b.y(1);
                    AuthScreens.RegisterScreen(registerViewModel, navigationGraph, composer, updatedFlags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}

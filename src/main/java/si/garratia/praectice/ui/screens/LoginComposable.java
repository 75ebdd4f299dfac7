/*
 * Two-argument function that takes a composer and an Integer of changed flags, then calls
 * AuthScreens.LoginScreen or AuthScreens.LoginContent with the stored view model and navigation
 * callback. Which one it calls depends on variant. The two-argument constructor fixes variant 0,
 * which checks the flags through K before calling LoginScreen with zero flags and calls N
 * otherwise. Variant 1 and the default branch build their flags from b.y(1), and every path
 * returns Unit.
 */
package si.garratia.praectice.ui.screens;

import androidx.compose.runtime.l;
import androidx.compose.runtime.p;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import si.garratia.praectice.ui.navigation.graphs.NavGraphCallback;
import si.garratia.praectice.viewmodels.login.LoginViewModel;

public final class LoginComposable implements Function2 {
    // Selects which composable body this lambda instance runs.
    public final int variant;

    public final LoginViewModel loginViewModel;

    public final NavGraphCallback navigationGraph;

    public LoginComposable(LoginViewModel loginViewModel, NavGraphCallback navigationGraph) {
        variant = 0;
        this.loginViewModel = loginViewModel;
        this.navigationGraph = navigationGraph;
    }

    public LoginComposable(LoginViewModel loginViewModel, NavGraphCallback navigationGraph, int changed, int variant) {
        this.variant = variant;
        this.loginViewModel = loginViewModel;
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
                    // The low two bits are compared with 2: changed = 2 gives false, while 0, 1 or
                    // 3 give true. Bit 0 on its own goes to K as flags.
                    boolean parametersChanged = (intValue & 3) != 2;
                    int flags = intValue & 1;
                    // This cast assumes the composer is a p, so any other l implementation throws
                    // ClassCastException here.
                    p composerImpl = (p) composer;
                    // Only recompose when inputs changed, otherwise skip the group.
                    if (composerImpl.K(flags, parametersChanged)) {
                        AuthScreens.LoginScreen(loginViewModel, navigationGraph, composerImpl, 0);
                    } else {
                        composerImpl.N();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // The flags come from the constant 1, not from the incoming changed value,
                    // which this branch does not read.
                    int updatedFlags = androidx.compose.runtime.b.y(1);
                    AuthScreens.LoginContent(loginViewModel, navigationGraph, composer, updatedFlags);
                    break;
                }
            default:
                {
                    int updatedFlags = androidx.compose.runtime.b.y(1);
                    AuthScreens.LoginScreen(loginViewModel, navigationGraph, composer, updatedFlags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}

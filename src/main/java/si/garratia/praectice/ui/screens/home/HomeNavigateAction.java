/*
 * Calls the stored NavGraphCallback with four arguments that depend only on kind. Kind 0 passes
 * the route "Questionnaires" with false as the third argument. Every other kind, including numbers
 * outside 0 to 7, passes a null route and true. Kinds 1 through 7 therefore behave exactly like
 * the default branch.
 */
package si.garratia.praectice.ui.screens.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import si.garratia.praectice.ui.navigation.graphs.NavGraphCallback;

public final class HomeNavigateAction implements Function0 {
    public final int kind;
    public final NavGraphCallback navigator;

    public HomeNavigateAction(NavGraphCallback navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // This is the only branch that passes a non-null second argument and false as the
                // third.
                navigator.invoke(null, "Questionnaires", false, null);
                break;
            }
            case 1: {
                // Cases 1 to 7 and the default make the identical call, so editing one case
                // changes only that kind, while all others keep the null-and-true call.
                navigator.invoke(null, null, true, null);
                break;
            }
            case 2: {
                navigator.invoke(null, null, true, null);
                break;
            }
            case 3: {
                navigator.invoke(null, null, true, null);
                break;
            }
            case 4: {
                navigator.invoke(null, null, true, null);
                break;
            }
            case 5: {
                navigator.invoke(null, null, true, null);
                break;
            }
            case 6: {
                navigator.invoke(null, null, true, null);
                break;
            }
            case 7: {
                navigator.invoke(null, null, true, null);
                break;
            }
            default: {
                navigator.invoke(null, null, true, null);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * No-argument function that passes the stored argument to callback and returns Unit. Both switch
 * branches do the same, so variant never changes the outcome.
 */
package si.garratia.praectice.ui.screens.action;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionInvoker implements Function0 {
    // Selects which (identical) body this lambda instance runs.
    public final int variant;

    public final Function1 callback;

    public final Object argument;

    /**
     * The constructor takes argument before callback, the reverse of the field order.
     */
    public ActionInvoker(int variant, Object argument, Function1 callback) {
        this.variant = variant;
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                callback.invoke(argument);
                break;
            default:
                callback.invoke(argument);
                break;
        }
        return Unit.INSTANCE;
    }
}

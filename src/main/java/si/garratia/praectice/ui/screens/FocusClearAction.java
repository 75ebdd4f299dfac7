/*
 * Function object that ignores its single argument and, in every switch branch, passes the stored
 * focusManager to i.a. It then casts keyboardController to s0 and calls a() on it when that field
 * is non-null, and returns Unit. TapFocusClearHandler builds a fresh one on each invocation, so
 * variant never changes the result.
 */
package si.garratia.praectice.ui.screens;

import androidx.compose.ui.focus.i;
import androidx.compose.ui.platform.W0;
import androidx.compose.ui.platform.s0;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FocusClearAction implements Function1 {
    // Selects which (identical) body this lambda instance runs.
    public final int variant;

    public final i focusManager;

    public final W0 keyboardController;

    public FocusClearAction(i focusManager, W0 keyboardController, int variant) {
        this.variant = variant;
        this.focusManager = focusManager;
        this.keyboardController = keyboardController;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (variant) {
            case 0:
                i.a(this.focusManager);
                W0 w0 = this.keyboardController;
                // A null keyboardController skips the second call. A non-null one that is not an
                // s0 makes the cast throw ClassCastException.
                if (w0 != null) {
                    ((s0) w0).a();
                }
                return Unit.INSTANCE;
            case 1:
                i.a(this.focusManager);
                W0 w02 = this.keyboardController;
                if (w02 != null) {
                    ((s0) w02).a();
                }
                return Unit.INSTANCE;
            case 2:
                i.a(this.focusManager);
                W0 w03 = this.keyboardController;
                if (w03 != null) {
                    ((s0) w03).a();
                }
                return Unit.INSTANCE;
            default:
                i.a(this.focusManager);
                W0 w04 = this.keyboardController;
                if (w04 != null) {
                    ((s0) w04).a();
                }
                return Unit.INSTANCE;
        }
    }
}

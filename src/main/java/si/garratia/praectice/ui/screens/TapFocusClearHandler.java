/*
 * Pointer input handler whose invoke, for each variant, calls t1.d with the pointer scope, null, a
 * new FocusClearAction, the continuation and the constant 7. The FocusClearAction is built from
 * the same focusManager and keyboardController. The suspend protocol is kept: COROUTINE_SUSPENDED
 * is returned unchanged so the caller resumes later, and any other result is replaced by Unit.
 * Variants 0 to 2 pass their own number to FocusClearAction and every other value passes 3, which
 * FocusClearAction handles like the rest.
 */
package si.garratia.praectice.ui.screens;

import androidx.compose.foundation.gestures.t1;
import androidx.compose.ui.focus.i;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.v;
import androidx.compose.ui.platform.W0;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TapFocusClearHandler implements PointerInputEventHandler {
    // Selects which (identical) body this handler instance runs.
    public final int variant;

    public final i focusManager;

    public final W0 keyboardController;

    public TapFocusClearHandler(i focusManager, W0 keyboardController, int variant) {
        this.variant = variant;
        this.focusManager = focusManager;
        this.keyboardController = keyboardController;
    }

    @Override
    public final Object invoke(v p0, Continuation p1) {
        Object result;
        switch (variant) {
            case 0:
                result = t1.d(p0, null, new FocusClearAction(this.focusManager, this.keyboardController, 0), p1, 7);
                // Returning Unit in place of COROUTINE_SUSPENDED would make the caller treat a
                // suspended call as already finished.
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            case 1:
                result = t1.d(p0, null, new FocusClearAction(this.focusManager, this.keyboardController, 1), p1, 7);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            case 2:
                result = t1.d(p0, null, new FocusClearAction(this.focusManager, this.keyboardController, 2), p1, 7);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            default:
                result = t1.d(p0, null, new FocusClearAction(this.focusManager, this.keyboardController, 3), p1, 7);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
        }
    }
}

/*
 * Stateless singleton pointer-input handler: each invoke casts the scope to M, so a scope of
 * another type throws ClassCastException, then calls I0 with a fresh PointerInputCollector.
 */
package si.garratia.praectice.ext;

import androidx.compose.ui.input.pointer.M;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PointerInputHandler implements PointerInputEventHandler {
    public static final PointerInputHandler INSTANCE = new PointerInputHandler();

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        Object result = ((M) scope).I0(new PointerInputCollector(null), continuation);
        // The suspension marker must be passed back so the coroutine can resume later; any other
        // outcome is reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}

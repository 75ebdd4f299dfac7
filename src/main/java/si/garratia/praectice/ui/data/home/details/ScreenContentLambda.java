/*
 * Routes a two-argument call either to a hostContent function in one of three screen files or to
 * one shared body that consults the composer before passing the stored state to Q1.g. Kinds 0, 1
 * and 2 forward state, composer and changed unchanged and return the callee's result. Kinds 3, 4
 * and every other value run the same steps and return Unit.INSTANCE.
 */
package si.garratia.praectice.ui.data.home.details;

import androidx.compose.material3.Q1;
import androidx.compose.material3.m2;
import androidx.compose.runtime.l;
import androidx.compose.runtime.p;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    // Selects which lambda body runs.
    public final int kind;
    /**
     * Stored without checks, so a null reaches whichever function the kind selects.
     */
    public final m2 state;

    public ScreenContentLambda(m2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        l composer = (l) composerObj;
        int changed = (Integer) changedObj;
        switch (kind) {
            case 0:
                // Each of these three hostContent calls lives in a different screen file, so the
                // same m2 can back any of the three screens.
                return FarmDetailsScreenKt.hostContent(state, composer, changed);
            case 1:
                return TasksForDateScreenKt.hostContent(state, composer, changed);
            case 2:
                return TasksScreenKt.hostContent(state, composer, changed);
            case 3: {
                // parametersChanged is false only when the low two bits of the changed value
                // equal 2. For example, 2 gives false, while 3 or 6 give true.
                boolean parametersChanged = (changed & 3) != 2;
                // Throws ClassCastException if the composer passed in is not also a p.
                p currentComposer = (p) composer;
                // K receives only bit 0 of the changed value and parametersChanged. When it
                // returns false, N runs instead of Q1.g.
                if (!currentComposer.K(changed & 1, parametersChanged)) {
                    currentComposer.N();
                } else {
                    // The trailing 6 is fixed and does not depend on changed, and both middle
                    // arguments are always null.
                    Q1.g(state, null, null, currentComposer, 6);
                }
                return Unit.INSTANCE;
            }
            // Runs the same steps as kind 3, so a change to one of these three blocks must be
            // copied to the others to keep kinds 3, 4 and the default alike.
            case 4: {
                boolean parametersChanged = (changed & 3) != 2;
                p currentComposer = (p) composer;
                if (!currentComposer.K(changed & 1, parametersChanged)) {
                    currentComposer.N();
                } else {
                    Q1.g(state, null, null, currentComposer, 6);
                }
                return Unit.INSTANCE;
            }
            // Kinds 5 and above, and negative kinds, land here.
            default: {
                boolean parametersChanged = (changed & 3) != 2;
                p currentComposer = (p) composer;
                if (!currentComposer.K(changed & 1, parametersChanged)) {
                    currentComposer.N();
                } else {
                    Q1.g(state, null, null, currentComposer, 6);
                }
                return Unit.INSTANCE;
            }
        }
    }
}

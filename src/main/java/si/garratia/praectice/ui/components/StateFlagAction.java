/*
 * Wraps a state object and an integer kind into a no-argument callback, and the kind, fixed at
 * construction, chooses the single action that every call performs. The same object can be called
 * any number of times, and each call acts on the same state.
 */
package si.garratia.praectice.ui.components;

import androidx.compose.runtime.Z;

import kotlin.jvm.functions.Function0;

import si.garratia.praectice.ui.data.home.details.FarmDetailsScreenKt;
import si.garratia.praectice.ui.data.home.details.TasksForDateScreenKt;
import si.garratia.praectice.ui.data.home.details.TasksScreenKt;

public final class StateFlagAction implements Function0 {
    public final int kind;
    public final Z state;

    public StateFlagAction(Z state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    // kind selects the action: toggle, set false/true, or delegate to a screen helper.
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Z state = this.state;
                // The stored value must be a Boolean; each call turns true into false and false
                // into true, so two calls restore the starting value.
                state.setValue(!(Boolean) state.getValue());
                return kotlin.Unit.INSTANCE;
            }
            // Kinds 1, 3 and 4 all store false and kind 2 stores true, whatever the current value
            // is.
            case 1:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 3:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 4:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 5:
                // Cases 5 to 7 return the helper's result instead of kotlin.Unit.INSTANCE.
                return FarmDetailsScreenKt.layerControlState(this.state);
            case 6:
                return TasksForDateScreenKt.clearDateItems(this.state);
            // Any kind not matched above, such as 7, 8 or a negative number, ends up here.
            default:
                return TasksScreenKt.onDismissCalendarDialog(this.state);
        }
    }
}

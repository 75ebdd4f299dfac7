package si.garratia.praectice.ui.screens;

import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Every variant runs the same body, so the variant value does not change behaviour. The invoke
 * argument is ignored.
 */
public final class FocusClearAction implements Function1 {
    // Selects which (identical) body this lambda instance runs.
    public final int variant;

    public final FocusManager focusManager;

    public final SoftwareKeyboardController keyboardController;

    public FocusClearAction(FocusManager focusManager, SoftwareKeyboardController keyboardController, int variant) {
        this.variant = variant;
        this.focusManager = focusManager;
        this.keyboardController = keyboardController;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (variant) {
            case 0:
                // The focus manager call comes first and always runs. The keyboard controller step
                // is skipped when the controller is null.
                this.focusManager.clearFocus(false);
                SoftwareKeyboardController w0 = this.keyboardController;
                if (w0 != null) {
                    w0.hide();
                }
                return Unit.INSTANCE;
            case 1:
                this.focusManager.clearFocus(false);
                SoftwareKeyboardController w02 = this.keyboardController;
                if (w02 != null) {
                    w02.hide();
                }
                return Unit.INSTANCE;
            case 2:
                this.focusManager.clearFocus(false);
                SoftwareKeyboardController w03 = this.keyboardController;
                if (w03 != null) {
                    w03.hide();
                }
                return Unit.INSTANCE;
            default:
                this.focusManager.clearFocus(false);
                SoftwareKeyboardController w04 = this.keyboardController;
                if (w04 != null) {
                    w04.hide();
                }
                return Unit.INSTANCE;
        }
    }
}

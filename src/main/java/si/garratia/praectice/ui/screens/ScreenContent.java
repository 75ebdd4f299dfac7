/*
 * Function object that captures a ScreenUiState, five Function0 and two Function1 callbacks, a
 * Function4 slot, a Function2 slot and a flags int. On invoke it casts its first argument to
 * Composer and forwards all of them to ScreenComposables.ScreenContent. The second argument is
 * ignored. The flags sent are changedFlags with bit 0 set, passed through updateChangedFlags.
 */
package si.garratia.praectice.ui.screens;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import si.garratia.praectice.ui.data.ScreenUiState;

public final class ScreenContent implements Function2 {
    public final Function2 composableSlot;

    public final int changedFlags;

    public final Function1 onChange;

    public final Function1 onSelect;

    public final Function0 onCancel;

    public final Function0 onClose;

    public final Function0 onDismiss;

    public final Function0 onRetry;

    public final Function0 onSubmit;

    public final Function4 slotContent;

    public final ScreenUiState uiState;

    /**
     * Parameter order differs from field order. invoke passes the values in this constructor's
     * order, so reordering either one means updating the other.
     */
    public ScreenContent(ScreenUiState uiState, Function0 onRetry, Function0 onSubmit, Function1 onSelect, Function1 onChange, Function0 onClose, Function0 onCancel, Function0 onDismiss, Function4 slotContent, Function2 composableSlot, int changedFlags) {
        this.uiState = uiState;
        this.onRetry = onRetry;
        this.onSubmit = onSubmit;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.onClose = onClose;
        this.onCancel = onCancel;
        this.onDismiss = onDismiss;
        this.slotContent = slotContent;
        this.composableSlot = composableSlot;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Example: changedFlags 6 becomes 7 before updateChangedFlags, while an odd value such as
        // 5 is left unchanged by the OR.
        ScreenComposables.ScreenContent(this.uiState, this.onRetry, this.onSubmit, this.onSelect, this.onChange, this.onClose, this.onCancel, this.onDismiss, this.slotContent, this.composableSlot, (Composer) p0, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}

/*
 * Adapts a two-argument call into one of two screen functions chosen by kind, passing along the
 * stored modifier, view model, selected index and page size. The first argument is cast to l and
 * the second is unboxed to an int, then both are forwarded unchanged, and the chosen call's result
 * is returned as is.
 */
package si.garratia.praectice.ui.data.home.details;

import androidx.compose.runtime.l;
import androidx.compose.ui.s;

import kotlin.jvm.functions.Function2;

import si.garratia.praectice.viewmodels.home.farm.FarmDetailViewModel;

public final class FarmMapOverlayLambda implements Function2 {
    public final int kind;
    public final s modifier;
    public final FarmDetailViewModel viewModel;
    public final int selectedIndex;
    public final int pageSize;

    public FarmMapOverlayLambda(s modifier, FarmDetailViewModel viewModel, int selectedIndex, int pageSize, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.selectedIndex = selectedIndex;
        this.pageSize = pageSize;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        l composer = (l) composerObj;
        // A null second argument throws NullPointerException on unboxing, and a non-Integer one
        // throws ClassCastException.
        int changed = (Integer) changedObj;

        // Kind 0 routes to layerControl, and every other value, including negatives, routes to
        // farmDetailsPanel.
        switch (this.kind) {
            case 0:
                return FarmDetailsScreenKt.layerControl(this.modifier, this.viewModel, this.selectedIndex, this.pageSize, composer, changed);
            default:
                return FarmDetailsScreenKt.farmDetailsPanel(this.modifier, this.viewModel, this.selectedIndex, this.pageSize, composer, changed);
        }
    }
}

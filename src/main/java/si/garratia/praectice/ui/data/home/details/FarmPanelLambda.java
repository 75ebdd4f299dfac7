/*
 * Dispatches a two-argument call to one of five detail-panel functions chosen by kind. Each
 * function receives the stored view model and index, followed by the composer and changed value
 * from the call. The first argument is cast to l and the second is unboxed before dispatch, and
 * the chosen function's return value passes straight back to the caller.
 */
package si.garratia.praectice.ui.data.home.details;

import androidx.compose.runtime.l;

import kotlin.jvm.functions.Function2;

import si.garratia.praectice.viewmodels.home.farm.FarmDetailViewModel;

public final class FarmPanelLambda implements Function2 {
    public final int kind;
    public final FarmDetailViewModel viewModel;
    public final int index;

    public FarmPanelLambda(FarmDetailViewModel viewModel, int index,int kind){
        this.kind=kind;
        this.viewModel=viewModel;
        this.index=index;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        l composer = (l) composerObj;
        int changed = (Integer) changedObj;

        // Kinds 0 to 3 each map to one function, and any other value, such as 4 or -1, falls to
        // farmSummary.
        switch (this.kind) {
            case 0:
                return FarmDetailsScreenKt.pondDetails(this.viewModel, this.index, composer, changed);
            case 1:
                return FarmDetailsScreenKt.latestDataDetails(this.viewModel, this.index, composer, changed);
            case 2:
                return FarmDetailsScreenKt.farmDetailsContent(this.viewModel, this.index, composer, changed);
            case 3:
                return FarmDetailsScreenKt.fieldDetails(this.viewModel, this.index, composer, changed);
            default:
                return FarmDetailsScreenKt.farmSummary(this.viewModel, this.index, composer, changed);
        }
    }
}

/*
 * Holds one IotDetailsViewModel and a kind chosen at construction, and each invoke writes a fixed
 * Boolean into one of that view model's two flow fields by passing null and the value to j.
 * Repeated calls write the same value again.
 */
package si.garratia.praectice.ui.screens.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Q;

import si.garratia.praectice.viewmodels.home.farm.IotDetailsViewModel;

/**
 * Kind 0 sets isLoading to false. Any other kind sets filterOpen to true.
 */
public final class FarmToggleAction implements Function0 {
    public final int kind;
    public final IotDetailsViewModel farm;

    public FarmToggleAction(IotDetailsViewModel viewModel, int kind) {
        this.kind = kind;
        this.farm = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Q loading = this.farm.isLoading;
                Boolean flag = false;
                // The getClass() call dereferences the field, so a null isLoading throws
                // NullPointerException here, before j is reached.
                loading.getClass();
                loading.j(null, flag);
                break;
            }
            default: {
                Q filterOpen = this.farm.filterOpen;
                Boolean flag = true;
                filterOpen.getClass();
                filterOpen.j(null, flag);
                break;
            }
        }
        // Returns Unit.INSTANCE to satisfy Function0's Object result, so callers get no useful
        // value back.
        return Unit.INSTANCE;
    }
}

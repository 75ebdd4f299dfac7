/*
 * Draws one of two home sections with the same padding, FarmViewModel and NavGraphCallback
 * captured at construction. Kind 0 calls FarmsList, and any other kind calls FooterActions. The
 * fourth constructor parameter is not stored. Only the first invoke argument, cast to l, is used.
 */
package si.garratia.praectice.ui.screens.home;

import androidx.compose.foundation.layout.i0;
import androidx.compose.runtime.b;
import androidx.compose.runtime.l;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import si.garratia.praectice.ui.navigation.graphs.NavGraphCallback;
import si.garratia.praectice.viewmodels.home.farm.FarmViewModel;

public final class HomeSwitchLambda implements Function2 {
    public final int kind;
    public final i0 paddingValues;
    public final FarmViewModel farm;
    public final NavGraphCallback navigator;

    public HomeSwitchLambda(i0 paddingValues, FarmViewModel farm, NavGraphCallback navigator, int unused, int kind) {
        this.kind = kind;
        this.paddingValues = paddingValues;
        this.farm = farm;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        l composer = (l) first;
        switch (kind) {
            case 0: {
                // Both branches pass b.y(1) whatever the second invoke argument holds, so caller
                // flags never reach FarmsList or FooterActions.
                int changed = b.y(1);
                HomeComponents.FarmsList(paddingValues, farm, navigator, composer, changed);
                break;
            }
            default: {
                int changed = b.y(1);
                HomeComponents.FooterActions(paddingValues, farm, navigator, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Two-argument function whose title, subtitle, action and navigationGraph fields hold different
 * types depending on the constructor used, and whose invoke casts them back to match. The
 * String-based constructor sets variant 0, and invoke then calls x.v with the two strings,
 * changedFlags, the two Function0 values and b.y(1). The IoT constructor sets variant 1, and
 * invoke then calls HomeScreenComposables.IotDataPanel with changedFlags with bit 0 set. In both
 * cases the first argument is cast to l and the second is ignored.
 */
package si.garratia.praectice.ui.screens.action;

import androidx.compose.foundation.layout.i0;
import androidx.compose.runtime.l;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import si.garratia.praectice.ui.data.home.iot.IotDataStreamUiData;
import si.garratia.praectice.ui.navigation.graphs.NavGraphCallback;
import si.garratia.praectice.ui.screens.home.HomeScreenComposables;
import si.garratia.praectice.viewmodels.home.farm.IotDetailsViewModel;

public final class ActionRowContent implements Function2 {
    // Selects which composable this restart lambda calls back into.
    public final int variant;

    public final int changedFlags;

    public final Function navigationGraph;

    public final Object action;

    public final Object subtitle;

    public final Object title;

    public ActionRowContent(i0 title, IotDataStreamUiData subtitle, IotDetailsViewModel action, NavGraphCallback navigationGraph, int changedFlags) {
        variant = 1;
        this.title = title;
        this.subtitle = subtitle;
        this.action = action;
        this.navigationGraph = navigationGraph;
        this.changedFlags = changedFlags;
    }

    /**
     * In this form the fields named action and navigationGraph hold the two Function0 callbacks,
     * which are passed to x.v in that order.
     */
    public ActionRowContent(String title, String subtitle, int changedFlags, Function0 action, Function0 navigationGraph, int changed) {
        variant = 0;
        this.title = title;
        this.subtitle = subtitle;
        this.changedFlags = changedFlags;
        this.action = action;
        this.navigationGraph = navigationGraph;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (variant) {
            case 0:
                kotlin.x.v((String) this.title, (String) this.subtitle, this.changedFlags, (Function0) this.action, (Function0) this.navigationGraph, (l) p0, androidx.compose.runtime.b.y(1));
                return Unit.INSTANCE;
            default:
                HomeScreenComposables.IotDataPanel((i0) this.title, (IotDataStreamUiData) this.subtitle, (IotDetailsViewModel) this.action, (NavGraphCallback) this.navigationGraph, (l) p0, androidx.compose.runtime.b.y(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}

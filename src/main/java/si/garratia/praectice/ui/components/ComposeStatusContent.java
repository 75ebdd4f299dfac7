/*
 * Function2 that re-invokes one of five composables using a single captured item whose type
 * depends on index: a FarmViewModel, a GroupAndTime, an Alarm, a SensorInfo or a Function0. Cases
 * 1 to 3 return what their FarmDetailsScreenKt helper returns, while case 0 and the default return
 * Unit. A wrongly typed item shows up only at invoke, as a ClassCastException.
 */
package si.garratia.praectice.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import si.garratia.praectice.ui.data.home.details.FarmDetailsScreenKt;
import si.garratia.praectice.ui.data.home.iot.FarmStatusUiData;
import si.garratia.praectice.viewmodels.home.farm.FarmViewModel;

public final class ComposeStatusContent implements Function2 {
    public final int index;
    public final Object item;
    public final int changed;

    /**
     * The parameters come as changed, index, item, not in field order, so swapping the two ints
     * silently selects another case.
     */
    public ComposeStatusContent(int changed, int index, Object item) {
        this.index = index;
        this.item = item;
        this.changed = changed;
    }

    /**
     * Overload choice matters here. A third argument typed as Function0 makes this constructor the
     * more specific match, so such a call always gets index 4 and the second int does not become
     * the index.
     */
    public ComposeStatusContent(int changed, int extraFlags, Function0 item) {
        this.index = 4;
        this.changed = changed;
        this.item = item;
    }

    // index selects which composable is run again.
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Index 4 has no case of its own. It and any other unlisted value, such as 9, take the
        // default path, which expects a Function0 item.
        switch (this.index) {
            case 0: {
                FarmViewModel viewModel = (FarmViewModel) this.item;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                // changedArg is unboxed and dropped, so only the captured changed, with bit 0 set,
                // reaches the composable.
                kotlin.q.c(viewModel, composer, androidx.compose.runtime.b.y(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                FarmStatusUiData.GroupAndTime groupAndTime = (FarmStatusUiData.GroupAndTime) this.item;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                // Cases 1 to 3 forward the unboxed changedArg to their helpers, so a null changedArg
                // throws a NullPointerException.
                int intValue = (Integer) changedArg;
                return FarmDetailsScreenKt.groupAndTimeRecompose(groupAndTime, this.changed, composer, intValue);
            }
            case 2: {
                FarmStatusUiData.Alarm alarm = (FarmStatusUiData.Alarm) this.item;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int intValue = (Integer) changedArg;
                return FarmDetailsScreenKt.alarmRecompose(alarm, this.changed, composer, intValue);
            }
            case 3: {
                FarmStatusUiData.SensorInfo sensorInfo = (FarmStatusUiData.SensorInfo) this.item;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int intValue = (Integer) changedArg;
                return FarmDetailsScreenKt.sensorInfoRecompose(sensorInfo, this.changed, composer, intValue);
            }
            default: {
                Function0 action = (Function0) this.item;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                // Uses a constant 1 instead of changed | 1. changed goes to the composable as
                // its first argument.
                int flags = androidx.compose.runtime.b.y(1);
                kotlin.j.c(this.changed, action, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}

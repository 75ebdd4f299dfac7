/*
 * Function2 that re-invokes one of five composable helpers and holds three untyped slots whose
 * meaning changes with index. invoke casts the slots and the composer argument to the types that
 * index expects, so slots built for a different index fail with ClassCastException. Cases 1 to 3
 * return whatever their FarmDetailsScreenKt or TasksForDateScreenKt helper returns, while the
 * other cases return Unit. The first constructor lets the caller pick any index; the second always
 * yields index 4.
 */
package si.garratia.praectice.ui.components;

import androidx.compose.foundation.layout.i0;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.maplibre.android.maps.MapView;

import si.garratia.praectice.ui.data.LayerType;
import si.garratia.praectice.ui.data.home.details.FarmDetailsScreenKt;
import si.garratia.praectice.ui.data.home.details.TasksForDateScreenKt;
import si.garratia.praectice.ui.navigation.graphs.NavGraphActions;
import si.garratia.praectice.viewmodels.home.farm.FarmDetailViewModel;
import si.garratia.praectice.viewmodels.map.MapListener;
import si.garratia.praectice.viewmodels.questionnaire.QuestionnaireViewModel;

public final class ComposeMapContent implements Function2 {
    public final int index;
    public final Object paddingValues;
    public final Object mapView;
    public final Object viewModel;
    public final int changed;

    /**
     * Slot names fit case 0 only. In case 2 paddingValues holds the FarmDetailViewModel, in case 3
     * it holds the task list, and in the default case mapView holds the QuestionnaireViewModel.
     */
    public ComposeMapContent(Object paddingValues, Object mapView, Object viewModel, int changed, int index) {
        this.index = index;
        this.paddingValues = paddingValues;
        this.mapView = mapView;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    /**
     * Overload choice picks this constructor for a call with a String, an int, two Function0
     * values and an int, because the other constructor would need boxing for its second argument;
     * the two actions go into the mapView and viewModel slots.
     */
    public ComposeMapContent(String text, int changed, Function0 firstAction, Function0 secondAction, int extraFlags) {
        this.index = 4;
        this.paddingValues = text;
        this.changed = changed;
        this.mapView = firstAction;
        this.viewModel = secondAction;
    }

    // index selects which composable is run again.
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.index) {
            case 0: {
                i0 paddingValues = (i0) this.paddingValues;
                MapView mapView = (MapView) this.mapView;
                MapListener listener = (MapListener) this.viewModel;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                // changed | 1 sets bit 0 and keeps the other bits, so 6 becomes 7 and 7 stays 7;
                // the stored field is never modified, so repeated calls send the same value.
                kotlin.j.d(paddingValues, mapView, listener, composer, androidx.compose.runtime.b.y(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                LayerType selectedLayer = (LayerType) this.paddingValues;
                LayerType layer = (LayerType) this.mapView;
                kotlin.jvm.functions.k onSelect = (kotlin.jvm.functions.k) this.viewModel;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                // changedArg is unboxed and forwarded to the helper, so a null value throws a
                // NullPointerException.
                int intValue = (Integer) changedArg;
                // The helper receives changed and the call's own changedArg as separate values
                // rather than combined.
                return FarmDetailsScreenKt.layerSelectionRecompose(selectedLayer, layer, onSelect, this.changed, composer, intValue);
            }
            case 2: {
                FarmDetailViewModel viewModel = (FarmDetailViewModel) this.paddingValues;
                MapView mapView = (MapView) this.mapView;
                kotlin.jvm.functions.p callback = (kotlin.jvm.functions.p) this.viewModel;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                // As in case 1, changedArg is unboxed and passed on to the helper with changed.
                int intValue = (Integer) changedArg;
                return FarmDetailsScreenKt.farmMapRecompose(viewModel, mapView, callback, this.changed, composer, intValue);
            }
            case 3: {
                // Case 3 reads paddingValues as a List, mapView as a String and viewModel as a
                // Function0, then returns the helper's result.
                List tasks = (List) this.paddingValues;
                String text = (String) this.mapView;
                Function0 onClick = (Function0) this.viewModel;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                // A null changedArg throws NullPointerException on unboxing, as in cases 1 and 2.
                int intValue = (Integer) changedArg;
                return TasksForDateScreenKt.tasksForDateRecompose(tasks, text, onClick, this.changed, composer, intValue);
            }
            case 4: {
                String text = (String) this.paddingValues;
                Function0 firstAction = (Function0) this.mapView;
                Function0 secondAction = (Function0) this.viewModel;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                // Uses a constant 1 rather than changed | 1. changed reaches the composable as
                // an ordinary argument instead.
                int flags = androidx.compose.runtime.b.y(1);
                kotlin.c.a(text, this.changed, firstAction, secondAction, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                // Any index other than 0 to 4, including negative ones, reaches this case, which
                // expects paddingValues to hold an i0, mapView a QuestionnaireViewModel and
                // viewModel a NavGraphActions.
                i0 paddingValues = (i0) this.paddingValues;
                QuestionnaireViewModel viewModel = (QuestionnaireViewModel) this.mapView;
                NavGraphActions actions = (NavGraphActions) this.viewModel;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                kotlin.x.o(paddingValues, viewModel, actions, composer, androidx.compose.runtime.b.y(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}

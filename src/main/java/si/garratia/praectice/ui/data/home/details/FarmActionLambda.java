package si.garratia.praectice.ui.data.home.details;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.maplibre.geojson.Feature;

import si.garratia.praectice.ui.data.FarmType;
import si.garratia.praectice.viewmodels.home.farm.FarmDetailViewModel;

public final class FarmActionLambda implements Function0 {
    public final int kind;
    public final FarmDetailViewModel viewModel;

    public FarmActionLambda(FarmDetailViewModel viewModel,int kind){
        this.kind=kind;
        this.viewModel=viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.showOnMap();
                return Unit.INSTANCE;
            // If lastSelection is null, or its first is FarmType.Farm, selectedFeature is applied
            // again when present. Otherwise the selection is restored by type and id.
            case 1: {
                kotlin.Pair lastSelection = viewModel.getLastSelection();
                if (lastSelection != null) {
                    Object type = lastSelection.getFirst();
                    if (type == FarmType.Farm) {
                        Feature feature = viewModel.getSelectedFeature();
                        if (feature != null) viewModel.applyGeoJson(feature);
                    } else {
                        // first must be a FarmType or null, and second must be a Number, or the
                        // casts throw. second is narrowed to a long.
                        viewModel.selectFeature((FarmType) type, ((Number) lastSelection.getSecond()).longValue());
                    }
                } else {
                    Feature feature = viewModel.getSelectedFeature();
                    if (feature != null) viewModel.applyGeoJson(feature);
                }
                return Unit.INSTANCE;
            }
            // isSelecting gets false first. Then the latest observation, selected sensor and farm
            // statuses each get null, in that order.
            default: {
                viewModel.isSelecting().setValue(Boolean.FALSE);
                viewModel.getLatestObservation().setValue(null);
                viewModel.getSelectedSensor().setValue(null);
                viewModel.getFarmStatuses().setValue(null);
                return Unit.INSTANCE;
            }
        }
    }
}

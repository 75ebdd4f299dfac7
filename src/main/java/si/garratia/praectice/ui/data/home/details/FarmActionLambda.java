package si.garratia.praectice.ui.data.home.details;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.maplibre.geojson.Feature;

import si.garratia.praectice.ui.data.FarmType;
import si.garratia.praectice.viewmodels.home.farm.FarmDetailViewModel;

public final class FarmActionLambda implements Function0 {
    public final int kind;
    public final FarmDetailViewModel farm;

    public FarmActionLambda(FarmDetailViewModel farm,int kind){
        this.kind=kind;
        this.farm=farm;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return FarmDetailsScreenKt.mapContent(this.farm);
            // If lastSelection is null, or its f is FarmType.Farm, selectedFeature is applied
            // again when present. Otherwise the selection is restored by type and id.
            case 1: {
                FarmDetailViewModel farm = this.farm;
                kotlin.m lastSelection = farm.lastSelection;
                if (lastSelection != null) {
                    Object type = lastSelection.f;
                    if (type == FarmType.Farm) {
                        Feature feature = farm.selectedFeature;
                        if (feature != null) farm.applyGeoJson(feature);
                    } else {
                        // f must be a FarmType or null, and g must be a Number, or the casts
                        // throw. g is narrowed to a long.
                        farm.selectFeature((FarmType) type, ((Number) lastSelection.g).longValue());
                    }
                } else {
                    Feature feature = farm.selectedFeature;
                    if (feature != null) farm.applyGeoJson(feature);
                }
                return Unit.INSTANCE;
            }
            // isSelecting gets false first. Then the latest observation, alarm status and farm
            // statuses each get null, in that order.
            default: {
                FarmDetailViewModel viewModel = this.farm;
                viewModel.isSelecting.j(null, Boolean.FALSE);
                viewModel.latestObservation.i(null);
                viewModel.alarmStatus.i(null);
                viewModel.farmStatuses.i(null);
                return Unit.INSTANCE;
            }
        }
    }
}

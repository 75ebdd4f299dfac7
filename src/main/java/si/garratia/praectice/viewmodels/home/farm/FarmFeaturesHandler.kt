package si.garratia.praectice.viewmodels.home.farm

import android.os.Handler
import android.os.Looper
import org.maplibre.geojson.FeatureCollection
import si.garratia.praectice.ui.data.FarmType
import si.garratia.praectice.utils.Utils

/**
 * Puts one fetched collection into FarmDetailViewModel: fields and ponds by their own type, the
 * infrastructure by each feature's "Type", the IoT devices as sensor markers; then redraws the map
 * on the main thread, the only one MapLibre may be used from.
 */
class FarmFeaturesHandler(
    viewModel: FarmDetailViewModel,
    private val kind: String,
) : FarmDetailStateHandler(viewModel) {
    override fun show(entity: Any?) {
        val geoJson = FarmFeaturesFetcher.geoJsonOf(entity) ?: return
        if (kind == FarmFeaturesFetcher.DEVICES) {
            viewModel.iotDevicesGeoJson = geoJson
        } else {
            val features = try {
                FeatureCollection.fromJson(geoJson).features().orEmpty()
            } catch (e: Throwable) {
                Utils.logError(e, StringBuilder("error: "), "fromJson")
                emptyList()
            }
            val byType = features.groupBy {
                when (kind) {
                    FarmFeaturesFetcher.FIELDS -> FarmType.Field
                    FarmFeaturesFetcher.PONDS -> FarmType.Pond
                    else -> FarmType.fromString(Utils.getStringProperty("Type", it).orEmpty())
                }
            }
            byType.forEach { (type, list) -> viewModel.featureCollections[type] = FeatureCollection.fromFeatures(list) }
            val items = byType.flatMap { (type, list) -> list.mapNotNull { viewModel.uiDataMapper.toFarmCommonData(type, it) } }
            when (kind) {
                FarmFeaturesFetcher.FIELDS -> viewModel.fields.value = items
                FarmFeaturesFetcher.PONDS -> viewModel.ponds.value = items
                else -> viewModel.others.value = items
            }
        }
        Handler(Looper.getMainLooper()).post { viewModel.showOnMap() }
    }
}

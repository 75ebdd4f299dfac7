package si.garratia.praectice.ui.screens.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import org.maplibre.android.maps.MapView
import org.maplibre.geojson.FeatureCollection
import si.garratia.praectice.R
import si.garratia.praectice.ui.components.TopAppBar
import si.garratia.praectice.ui.data.FarmType
import si.garratia.praectice.ui.navigation.graphs.NavGraphCallback
import si.garratia.praectice.ui.theme.dimensions
import si.garratia.praectice.ui.theme.horizontalPadding
import si.garratia.praectice.viewmodels.home.farm.FarmViewModel

/**
 * The route "MonitoredAreas": the user's farms on the map.
 */
@Composable
fun MonitoredAreasScreen(
    viewModel: FarmViewModel = hiltViewModel(),
    navGraphCallback: NavGraphCallback,
) {
    val context = LocalContext.current
    val mapView = remember { MapView(context) }
    LaunchedEffect(Unit) {
        viewModel.refreshGetFarms()
    }
    val farms = viewModel.farms.collectAsState().value
    val mapReady = viewModel.mapReady.collectAsState().value
    // The farms are drawn once both they and the map are there.
    LaunchedEffect(mapReady, farms) {
        if (mapReady && farms.isNotEmpty()) {
            viewModel.mapHolder.addFarmFeatures(FarmType.Farm, FeatureCollection.fromFeatures(farms.map { it.feature }))
        }
    }
    Column(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
        TopAppBar(
            modifier = Modifier.padding(horizontal = dimensions.horizontalPadding),
            title = stringResource(R.string.home_manage_monitored_areas),
            navigationIcon = R.drawable.back_arrow,
            onNavigationIconClicked = { navGraphCallback(null, null, true, null) },
        )
        MapViewContent(PaddingValues(0.dp), mapView, viewModel)
    }
}

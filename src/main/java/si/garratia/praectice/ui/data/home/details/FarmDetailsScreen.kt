/*
 * Shows one farm on a MapLibre map with a tab row; every tab except the map lays a list panel over
 * the map. FarmDetailsScreen creates the MapView and the snackbar host, then runs four effects
 * keyed on view-model state. The route's feature is parsed and loaded, an expired session resets
 * settings and returns to the splash, an error flag raises a snackbar, and a ready map draws the
 * features. FarmDetailsContent stacks the top bar, tabs, map, layer control and panel, and
 * farmDetailsPanel takes the selected tab's list from FarmDetailViewModel's flows. Tapping a row
 * selects its feature, while the row's sensor icon opens place details.
 */
package si.garratia.praectice.ui.data.home.details

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import org.maplibre.android.maps.MapView
import org.maplibre.geojson.Feature
import si.garratia.praectice.R
import si.garratia.praectice.ui.components.EmptyStateText
import si.garratia.praectice.ui.components.LoadingContent
import si.garratia.praectice.ui.components.TopAppBar
import si.garratia.praectice.ui.data.FarmType
import si.garratia.praectice.ui.data.LayerType
import si.garratia.praectice.ui.data.home.iot.FarmStatusUiData
import si.garratia.praectice.ui.navigation.graphs.NavGraphCallback
import si.garratia.praectice.ui.screens.home.LabeledValue
import si.garratia.praectice.ui.screens.home.MapViewContent
import si.garratia.praectice.viewmodels.home.farm.FarmDetailViewModel

/**
 * The route "FarmDetails": the farm on the map with its tabs (map, fields, ponds, other features
 * and the latest readings of the sensor tapped on the map).
 */
@Composable
fun FarmDetailsScreen(
    modifier: Modifier = Modifier,
    farmGeoJson: String,
    navGraphCallback: NavGraphCallback,
    viewModel: FarmDetailViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // Remembered, so the same native map view survives recompositions; it is handed down to
    // MapViewContent.
    val mapView = remember { MapView(context) }
    val snackbarHostState = remember { SnackbarHostState() }

    // The farm from the route: kept, named in the title and its details fetched. The route's
    // argument is empty while the screen is composed again under another entry: the farm stays.
    LaunchedEffect(farmGeoJson) {
        // An empty argument gives null without parsing; otherwise MapLibre's Feature.fromJson
        // parses the GeoJSON.
        val feature: Feature? = if (farmGeoJson.isEmpty()) null else Feature.fromJson(farmGeoJson)
        // Unparseable feature JSON leaves everything untouched. A null or empty name keeps the
        // current title.
        if (feature != null) {
            // The feature is stored before loadFarm is called, so the view model already holds the
            // farm while its details load.
            viewModel.selectedFeature = feature
            // Mapped as FarmType.Farm here only to read its name for the title.
            val farmUiData: FarmCommonUiData? = viewModel.uiDataMapper.toFarmCommonData(FarmType.Farm, feature)
            if (!farmUiData?.name.isNullOrEmpty()) {
                // The check above ensures farmUiData is not null here.
                viewModel.title.value = farmUiData!!.name
            }
            viewModel.loadFarm(feature)
        }
    }

    // An expired session clears the settings and goes back to the splash.
    val sessionExpired = viewModel.sessionExpired.collectAsState().value
    // Runs each time the flag changes. On true, the settings are cleared and the view model's job
    // is cancelled before navigating to Splash in SPLASH_GRAPH with true as the third argument.
    LaunchedEffect(sessionExpired) {
        if (sessionExpired) {
            viewModel.settingsManager.clear()
            viewModel.cancelJob()
            navGraphCallback("SPLASH_GRAPH", "Splash", true, null)
        }
    }

    val showError = viewModel.showError.collectAsState().value
    // Keyed on the flag, so a snackbar appears only when showError turns true. A second error
    // while the flag is still true shows nothing until the flag has been false again.
    LaunchedEffect(showError) {
        if (showError) {
            showSnackbarError(snackbarHostState, context, viewModel)
        }
    }

    val mapReady = viewModel.mapDelegate.readyFlow.collectAsState().value
    // Features are drawn only once the map delegate reports ready, and again on each change of
    // readyFlow from false to true.
    LaunchedEffect(mapReady) {
        if (mapReady) {
            viewModel.showOnMap()
        }
    }

    Scaffold(
        modifier = modifier,
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = Color.White,
    ) { padding ->
        FarmDetailsContent(padding, viewModel, mapView, navGraphCallback)
    }
}

@Composable
fun FarmDetailsContent(
    padding: PaddingValues,
    viewModel: FarmDetailViewModel,
    mapView: MapView,
    navGraphCallback: NavGraphCallback,
) {
    // Built once per composition. An index into this list is the selected-tab state, with the map
    // at 0.
    val tabs = remember {
        listOf(FarmDetailsTab.Map(), FarmDetailsTab.Fields(), FarmDetailsTab.Ponds(), FarmDetailsTab.Other(), FarmDetailsTab.Latest())
    }
    // Starts on the map tab, which shows no panel. As a plain remember, the choice is lost when
    // the screen leaves composition.
    val selectedTab = remember { mutableIntStateOf(0) }
    Column(modifier = Modifier.fillMaxSize().padding(padding)) {
        // The back icon calls navGraphCallback with no graph or route and true as the third
        // argument.
        TopAppBar(
            modifier = Modifier.padding(horizontal = 16.dp),
            title = viewModel.title.collectAsState().value,
            navigationIcon = R.drawable.back_arrow,
            onNavigationIconClicked = { navGraphCallback(null, null, true, null) },
            // The action icon opens the tasks and keeps the farm on the back stack.
            actionIcon = R.drawable.tasks_for_date,
            onActionIconClicked = { navGraphCallback(null, "Tasks", false, null) },
        )
        TabRow(selectedTabIndex = selectedTab.intValue) {
            // Tabs without an icon resource get no icon slot; Color.Unspecified keeps each
            // drawable's own colours.
            tabs.forEachIndexed { index, tab ->
                Tab(
                    selected = selectedTab.intValue == index,
                    onClick = { selectedTab.intValue = index },
                    text = { Text(tab.name, fontSize = 12.sp) },
                    icon = tab.iconResId?.let { { Icon(painterResource(it), contentDescription = null, tint = Color.Unspecified) } },
                )
            }
        }
        // Children stack in order: the map at the bottom, the layer control at its top-right
        // corner, then the panel above both.
        Box(modifier = Modifier.fillMaxSize()) {
            MapViewContent(PaddingValues(0.dp), mapView, viewModel)
            layerControl(Modifier.align(Alignment.TopEnd), viewModel)
            // Every tab but the map lays its list over the lower half of the map.
            if (tabs[selectedTab.intValue] !is FarmDetailsTab.Map) {
                // The panel fills 55% of the height from the bottom, and its white background
                // hides that part of the map.
                Box(
                    modifier = Modifier.fillMaxWidth().fillMaxHeight(0.55f).align(Alignment.BottomCenter)
                        .background(Color.White)
                ) {
                    farmDetailsPanel(viewModel, tabs[selectedTab.intValue], navGraphCallback)
                }
            }
        }
    }
}

/**
 * The list of the selected tab.
 */
@Composable
fun farmDetailsPanel(viewModel: FarmDetailViewModel, tab: FarmDetailsTab, navGraphCallback: NavGraphCallback) {
    // Adapts the sensor-icon click of the list rows to onDetailsItemSelected with this screen's
    // navigator.
    val onDetails: (FarmCommonUiData) -> Unit = { onDetailsItemSelected(it, navGraphCallback) }
    // One loading flag covers every tab's list, including the latest readings.
    val loading = viewModel.isLoading.collectAsState().value
    LoadingContent(modifier = Modifier.fillMaxSize(), isLoading = loading) {
        // The else branch serves the Latest tab. The Map tab never gets here because no panel is
        // drawn for it. A null status list shows the empty state.
        when (tab) {
            is FarmDetailsTab.Fields -> {
                val fields = viewModel.fields.collectAsState().value
                // Click handlers are remembered per view model, so rows receive the same instance
                // on each recomposition.
                val onClick = remember(viewModel) { FieldItemClickHandler(viewModel) }
                // Only FieldUiData items get a FieldItem, as only PondUiData items get a PondItem
                // below. Any other item in these lists still gets a row holding just the sensor
                // icon.
                FarmItemsList(fields, onDetails) { if (it is FarmCommonUiData.FieldUiData) FieldItem(it, onClick = onClick) }
            }

            is FarmDetailsTab.Ponds -> {
                val ponds = viewModel.ponds.collectAsState().value
                val onClick = remember(viewModel) { PondItemClickHandler(viewModel) }
                FarmItemsList(ponds, onDetails) { if (it is FarmCommonUiData.PondUiData) PondItem(it, onClick = onClick) }
            }

            is FarmDetailsTab.Other -> {
                val others = viewModel.others.collectAsState().value
                val onClick = remember(viewModel) { OtherItemClickHandler(viewModel) }
                // Other features are drawn whatever their subtype.
                FarmItemsList(others, onDetails) { OtherItem(it, onClick = onClick) }
            }

            else -> latestDataContent(viewModel.farmStatuses.collectAsState().value.orEmpty())
        }
    }
}

@Composable
private fun FarmItemsList(items: List<FarmCommonUiData>, onDetails: (FarmCommonUiData) -> Unit, item: @Composable (FarmCommonUiData) -> Unit) {
    // An empty list shows EmptyStateText instead of an empty LazyColumn.
    if (items.isEmpty()) {
        EmptyStateText()
    } else {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // Keys join the item's type and fid, so the same fid under two types stays distinct.
            // Two items with equal type and fid would give equal keys, which LazyColumn does not
            // accept.
            items(items, key = { "${it.type}${it.fid}" }) {
                // The row selects the feature on the map; the sensor icon opens its data streams.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Weight 1 gives the item all the width left after the icon.
                    Box(modifier = Modifier.weight(1f)) { item(it) }
                    Icon(
                        painter = painterResource(R.drawable.iot_sensor),
                        contentDescription = null,
                        tint = Color.Unspecified,
                        modifier = Modifier.padding(16.dp).clickable { onDetails(it) },
                    )
                }
                HorizontalDivider(color = Color.LightGray)
            }
        }
    }
}

/**
 * The Latest tab: the tapped sensor's name and last update, its readings and its alarms.
 */
@Composable
fun latestDataContent(statuses: List<FarmStatusUiData>) {
    if (statuses.isEmpty()) {
        EmptyStateText()
    } else {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // Statuses have no keys, so rows are matched by position. Each kind gets its own
            // composable, and a Separator item draws a black divider.
            items(statuses) { status ->
                when (status) {
                    is FarmStatusUiData.GroupAndTime -> FarmStatusGroupItem(status)
                    is FarmStatusUiData.SensorInfo -> FarmStatusSensorInfo(status)
                    is FarmStatusUiData.Separator -> HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp), color = Color.Black)
                    is FarmStatusUiData.Alarm -> AlarmItem(status)
                }
            }
        }
    }
}

@Composable
fun FieldItem(field: FarmCommonUiData.FieldUiData, color: Color = Color.Black, onClick: (FarmCommonUiData.FieldUiData) -> Unit) {
    // FieldItem, PondItem and OtherItem only adapt their typed callback to FarmItem's click with
    // no arguments; the colour defaults to black.
    FarmItem(field, color) { onClick(field) }
}

@Composable
fun PondItem(pond: FarmCommonUiData.PondUiData, color: Color = Color.Black, onClick: (FarmCommonUiData.PondUiData) -> Unit) {
    FarmItem(pond, color) { onClick(pond) }
}

@Composable
fun OtherItem(item: FarmCommonUiData, color: Color = Color.Black, onClick: (FarmCommonUiData) -> Unit) {
    FarmItem(item, color) { onClick(item) }
}

/**
 * A row of a feature list: its name, category, description and last update; a tap selects it on
 * the map.
 */
@Composable
private fun FarmItem(item: FarmCommonUiData, color: Color, onClick: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp)) {
        Text(text = item.name, color = color, fontSize = 18.sp, fontWeight = FontWeight.Medium)
        // The category line is dropped when empty, and the update text is shown as given.
        if (item.categoryPlaceName.isNotEmpty()) {
            Text(text = item.categoryPlaceName, color = color, fontSize = 14.sp)
        }
        LabeledValue(name = stringResource(R.string.farm_description), value = item.description, color = color)
        Text(text = item.updated, color = color, fontSize = 14.sp)
    }
}

@Composable
fun FarmStatusGroupItem(status: FarmStatusUiData.GroupAndTime) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(text = status.name, color = Color.Black, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Text(text = status.updated, color = Color.Black, fontSize = 14.sp)
    }
}

@Composable
fun FarmStatusSensorInfo(status: FarmStatusUiData.SensorInfo) {
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = status.name, color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight.Medium)
            Text(text = "${status.propertyName} ${status.unitDescription}", color = Color.DarkGray, fontSize = 12.sp)
        }
        // The value and its unit are coloured with the status's colour int.
        Text(text = "${status.value} ${status.unit}", color = Color(status.color), fontSize = 16.sp, fontWeight = FontWeight.Bold)
    }
}

@Composable
fun AlarmItem(alarm: FarmStatusUiData.Alarm) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(text = "${alarm.propertyName}: ${alarm.categoryName}", color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight.Medium)
        Text(text = alarm.severityName, color = Color(alarm.color), fontSize = 16.sp, fontWeight = FontWeight.Bold)
        // The current value and unit, then the property's low and high limits.
        Text(
            text = "${alarm.currentValue} ${alarm.propertyUnit} - low: ${alarm.propertyMinValue}, high: ${alarm.propertyMaxValue}",
            color = Color.Black,
            fontSize = 14.sp,
        )
        // The solution line appears only when there is one.
        if (alarm.solution.isNotEmpty()) {
            Text(text = alarm.solution, color = Color.DarkGray, fontSize = 14.sp)
        }
    }
}

/**
 * The map's background switch: a button that opens the list of tile layers.
 */
@Composable
fun layerControl(modifier: Modifier, viewModel: FarmDetailViewModel) {
    // Open state of the tile-layer list. The icon toggles it, and the state itself is passed to
    // layerControlSelection along with the chosen layer.
    val panelOpen: MutableState<Boolean> = remember { mutableStateOf(false) }
    Column(modifier = modifier.padding(8.dp), horizontalAlignment = Alignment.End) {
        Icon(
            painter = painterResource(R.drawable.map_icon),
            contentDescription = null,
            tint = Color.Unspecified,
            modifier = Modifier.clickable { panelOpen.value = !panelOpen.value },
        )
        AnimatedVisibility(visible = panelOpen.value) {
            Column(modifier = Modifier.background(Color.White)) {
                // Every LayerType is listed, and the one matching mapHandler.layerType is drawn in
                // blue.
                LayerType.entries.forEach { layer ->
                    Text(
                        text = layer.title,
                        color = if (viewModel.mapHandler.layerType == layer) Color.Blue else Color.Black,
                        modifier = Modifier.clickable { viewModel.layerControlSelection(panelOpen, layer) }.padding(8.dp),
                    )
                }
            }
        }
    }
}

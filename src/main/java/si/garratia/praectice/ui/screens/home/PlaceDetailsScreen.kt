/*
 * Shows one place's IoT data streams as a tappable list under a back-arrow top bar, with a
 * snackbar for errors. Each composition copies the place's category name into the view model. The
 * place and the session-expired value each key their own effect, so each effect restarts only when
 * its key changes. The stream list and the loading flag are collected from the view model's flows.
 * A tapped row navigates to "Observations" with the stream passed under "DataStreamDataArg".
 */
package si.garratia.praectice.ui.screens.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import si.garratia.praectice.R
import si.garratia.praectice.ui.components.EmptyStateText
import si.garratia.praectice.ui.components.LoadingContent
import si.garratia.praectice.ui.components.TopAppBar
import si.garratia.praectice.ui.data.home.details.PlaceNavArgData
import si.garratia.praectice.ui.data.home.iot.IotDataStreamUiData
import si.garratia.praectice.ui.navigation.data.NavData
import si.garratia.praectice.ui.navigation.graphs.NavGraphCallback
import si.garratia.praectice.ui.theme.dimensions
import si.garratia.praectice.ui.theme.horizontalPadding
import si.garratia.praectice.viewmodels.home.farm.PlaceDetailsViewModel

/**
 * The route "PlaceDetails": a place's IoT data streams; a tap opens the stream's observations.
 */
@Composable
fun PlaceDetailsScreen(
    place: PlaceNavArgData,
    viewModel: PlaceDetailsViewModel = hiltViewModel(),
    navGraphCallback: NavGraphCallback,
) {
    // This runs on every recomposition, not once, so categoryName always follows the place
    // currently passed in.
    viewModel.categoryName = place.categoryName
    // Keyed on place, this runs on first composition and restarts, cancelling the earlier run,
    // only when a different place arrives.
    LaunchedEffect(place, block = PlaceGeoJsonEffect(viewModel, place))
    // The key is the collected value, so the effect runs once with false and again each time the
    // flag changes, e.g. when markSessionExpired sets it true.
    LaunchedEffect(viewModel.sessionExpired.collectAsState().value, block = SplashNavigationEffect(viewModel, navGraphCallback))

    // Remembered so the same host survives recompositions; a new host on each pass would drop a
    // snackbar that is being shown.
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    val showError = viewModel.showError.collectAsState().value
    // showSnackbar suspends until the snackbar is dismissed or times out, so the flag is reset
    // only after it has been shown.
    LaunchedEffect(showError) {
        if (showError) {
            snackbarHostState.showSnackbar(context.getString(R.string.snackbar_error))
            // Resetting changes the key back to false; a later error that sets true again restarts
            // the effect. Without the reset the value would stay true and a second error would
            // show nothing.
            viewModel.showError.value = false
        }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize().systemBarsPadding(),
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = Color.White,
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            // The back arrow calls navGraphCallback with true as its third argument and null for
            // the others.
            TopAppBar(
                modifier = Modifier.padding(horizontal = dimensions.horizontalPadding),
                title = viewModel.title.collectAsState().value,
                navigationIcon = R.drawable.back_arrow,
                onNavigationIconClicked = { navGraphCallback(null, null, true, null) },
            )
            // The list and the empty text are composed inside LoadingContent, which receives the
            // view model's loading flag.
            LoadingContent(isLoading = viewModel.isLoading.collectAsState().value) {
                val streams = viewModel.dataStreams.collectAsState().value
                if (streams.isEmpty()) {
                    EmptyStateText()
                } else {
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        // dataStreamId keys each row so that rows keep their identity when the
                        // list changes; LazyColumn keys must be unique, so two streams with the
                        // same id would fail.
                        items(streams, key = { it.dataStreamId }) { stream ->
                            DataStreamItem(stream) {
                                // it is the stream that DataStreamItem hands to its onClick, i.e.
                                // the tapped row's data.
                                navGraphCallback(null, "Observations", false, NavData("DataStreamDataArg", it))
                            }
                            HorizontalDivider(color = Color.LightGray)
                        }
                    }
                }
            }
        }
    }
}

/**
 * One stream row: its name, its property with the unit, and its data source, with the whole row
 * tappable.
 */
@Composable
fun DataStreamItem(stream: IotDataStreamUiData, onClick: (IotDataStreamUiData) -> Unit) {
    // clickable comes before padding, so the 16dp padding is part of the tap area.
    Column(modifier = Modifier.fillMaxWidth().clickable { onClick(stream) }.padding(16.dp)) {
        Text(text = stream.streamName, color = Color.Black, fontSize = 18.sp, fontWeight = FontWeight.Medium)
        // E.g. propertyName "Temperature" and unit "°C" give "Temperature (°C)".
        Text(text = "${stream.propertyName} (${stream.streamPropertyUnit})", color = Color.Black, fontSize = 14.sp)
        Text(text = stream.dataSourceName, color = Color.DarkGray, fontSize = 14.sp)
    }
}

package si.garratia.praectice.ui.screens.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import si.garratia.praectice.R
import si.garratia.praectice.ui.components.AppButton
import si.garratia.praectice.ui.components.LoadingContent
import si.garratia.praectice.ui.components.TopAppBar
import si.garratia.praectice.ui.components.VerticalSpacer
import si.garratia.praectice.ui.navigation.graphs.NavGraphCallback
import si.garratia.praectice.ui.theme.dimensions
import si.garratia.praectice.viewmodels.home.HomeViewModel

/**
 * The route "NewAppVersionAvailable": names the newer file found in the storage and downloads it.
 * The progress shows until DownloadCompletedReceiver records the finished download.
 */
@Composable
fun NewAppVersionScreen(
    viewModel: HomeViewModel = hiltViewModel(),
    fileName: String,
    navigator: NavGraphCallback,
) {
    val context = LocalContext.current
    LaunchedEffect(Unit) {
        DownloadReceiverRegistration(viewModel, context).register()
    }
    val isLoading = viewModel.isLoading.collectAsState().value
    Column(modifier = Modifier.fillMaxSize().padding(dimensions.medium.dp)) {
        TopAppBar(
            title = stringResource(R.string.new_version_title),
            navigationIcon = R.drawable.back_arrow,
            onNavigationIconClicked = { navigator(null, null, true, null) },
        )
        VerticalSpacer(dimensions.medium.dp)
        Text(text = stringResource(R.string.new_version_text, fileName))
        VerticalSpacer(dimensions.medium.dp)
        LoadingContent(isLoading = isLoading, isFullScreen = false) {
            AppButton(Modifier.fillMaxWidth(), text = R.string.button_download) {
                viewModel.download(fileName)
            }
        }
    }
}

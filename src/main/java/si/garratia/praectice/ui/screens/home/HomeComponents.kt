/*
 * Composables for the home screen: a notification-permission gate, a scaffold whose bottom bar
 * switches between a farm list and a settings panel, and the small rows those panels draw.
 * HomeScreen decides from the Android version and the permission status whether to request
 * POST_NOTIFICATIONS, then composes HomeContent. HomeContent collects FarmViewModel's state flows
 * and reacts to session expiry, errors and a version check through launched effects. The farm list
 * reads the farms and two loading flows from that same view model, and a tapped farm's geoJson
 * goes to the navigator. The settings panel offers update, logout and questionnaire actions,
 * followed by the home items from HomeItemsViewModel, and screens are opened through the
 * NavGraphCallback passed down from HomeScreen.
 */
package si.garratia.praectice.ui.screens.home

import android.Manifest
import android.os.Build
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import kotlinx.coroutines.launch
import si.garratia.praectice.R
import si.garratia.praectice.ui.data.HomeItemType
import si.garratia.praectice.ui.data.home.HomeUiType
import si.garratia.praectice.ui.data.home.details.FarmCommonUiData
import si.garratia.praectice.ui.components.AppButton
import si.garratia.praectice.ui.components.DefaultSpacer
import si.garratia.praectice.ui.components.EmptyStateText
import si.garratia.praectice.ui.components.HorizontalSpacer
import si.garratia.praectice.ui.components.LoadingContent
import si.garratia.praectice.ui.components.TopAppBar
import si.garratia.praectice.ui.components.VerticalSpacer
import si.garratia.praectice.ui.navigation.data.NavData
import si.garratia.praectice.ui.navigation.graphs.NavGraphCallback
import si.garratia.praectice.ui.theme.dimensions
import si.garratia.praectice.viewmodels.home.HomeItemsViewModel
import si.garratia.praectice.viewmodels.home.farm.FarmViewModel

/**
 * Card for one farm: the name and the last-update text on their own rows, then the labelled owner,
 * description, fid and creation values. The whole card is one click target that hands the same
 * farm back to the caller.
 */
@Composable
fun FarmDetails(
    farm: FarmCommonUiData.FarmUiData,
    onClick: (FarmCommonUiData.FarmUiData) -> Unit
) {
    // clip comes before clickable so the press ripple follows the rounded corners, where 12 is a
    // percentage of the shape size. padding comes after clickable, so the padded area is part of
    // the click target.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12))
            .clickable { onClick(farm) }
            .padding(dimensions.medium.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = farm.name,
                style = TextStyle(color = Color.Black, fontSize = 18.sp, fontWeight = FontWeight.Medium)
            )
        }
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = farm.updated,
                style = TextStyle(color = Color.Black, fontSize = 14.sp, fontWeight = FontWeight.Medium)
            )
        }
        LabeledValue(name = stringResource(R.string.farm_owner), value = farm.owner)
        LabeledValue(name = stringResource(R.string.farm_description), value = farm.description)
        // fid is turned to text with toString, since LabeledValue only takes strings.
        LabeledValue(
            name = stringResource(R.string.farm_fid),
            value = farm.fid.toString()
        )
        LabeledValue(name = stringResource(R.string.farm_created), value = farm.created)
    }
}

/**
 * Pull-to-refresh list of farms. refreshing, collected from loadingStateExposed, drives the pull
 * gesture and its indicator, while loadingState is passed to LoadingContent as isLoading. Pulling
 * the list calls refreshGetFarms.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FarmsList(
    paddingValues: PaddingValues,
    viewModel: FarmViewModel,
    navigator: NavGraphCallback
) {
    val pullToRefreshState = rememberPullToRefreshState()
    val refreshing by viewModel.loadingStateExposed.collectAsState()
    LoadingContent(
        Modifier
            .fillMaxSize()
            .pullToRefresh(
                isRefreshing = refreshing,
                state = pullToRefreshState,
                onRefresh = viewModel::refreshGetFarms
            ),
        isLoading = viewModel.loadingState.collectAsState().value
    ) {
        val farms by viewModel.farms.collectAsState()
        // The empty-state text is shown in addition to the list, which then composes no rows.
        if (farms.isEmpty()) {
            EmptyStateText(text = R.string.no_farms)
        }
        LazyColumn(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            // Tapping a farm passes its geoJson in a NavData under the key FarmGeoJsonArg to the
            // FarmDetails route, with null as the navigator's first argument and false as its
            // third.
            items(farms) { farm ->
                FarmDetails(farm = farm, onClick = { navigator(null, "FarmDetails", false, NavData("FarmGeoJsonArg", it.geoJson)) })
            }
        }
        // The indicator shares pullToRefreshState with the modifier above, so it follows the drag
        // and stays visible while refreshing is true. It is padded by the scaffold's padding
        // values.
        PullToRefreshDefaults.Indicator(
            state = pullToRefreshState,
            isRefreshing = refreshing,
            modifier = Modifier.padding(paddingValues)
        )
    }
}

/**
 * Main home scaffold. It collects sessionExpired, errorState, homeUiType and loadingState from the
 * view model and keeps one snackbar host for error messages, while the content area follows
 * homeUiType.
 */
@Composable
fun HomeContent(
    viewModel: FarmViewModel,
    navigator: NavGraphCallback
) {
    val navigationState by viewModel.sessionExpired.collectAsState()
    // Keyed on the flag, the effect restarts on each change of sessionExpired, but only a true
    // value starts FarmSplashNavigation's navigateWhenLoaded.
    LaunchedEffect(navigationState) {
        if (navigationState) {
            FarmSplashNavigation(viewModel, navigator).navigateWhenLoaded()
        }
    }

    val snackbarHostState = remember { SnackbarHostState() }
    val errorState by viewModel.errorState.collectAsState()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    LaunchedEffect(errorState) {
        if (errorState) {
            // showSnackbar suspends until the snackbar is dismissed, so it runs in its own
            // coroutine and clearError is called right after the launch rather than after
            // dismissal. The effect only restarts when errorState changes, so a repeated true
            // value with no change in between shows no second snackbar.
            scope.launch {
                snackbarHostState.showSnackbar(context.getString(R.string.error_message))
            }
            viewModel.clearError()
        }
    }

    // Keyed on Unit, so NewAppVersionCheck runs once each time HomeContent enters composition and
    // not on recomposition.
    LaunchedEffect(Unit) {
        NewAppVersionCheck(viewModel, navigator)
    }

    val homeUiType by viewModel.homeUiType.collectAsState()
    val loading by viewModel.loadingState.collectAsState()

    Scaffold(
        bottomBar = {
            NavigationBar {
                // One tab per HomeUiType: the farms, then the settings. A new type also needs a
                // branch in AnimatedHomeContent. Tabs are disabled while loadingState is true.
                listOf(HomeUiType.FarmList, HomeUiType.Settings).forEach { type ->
                    NavigationBarItem(
                        selected = homeUiType == type,
                        onClick = HomeTypeClickAction(viewModel, type),
                        enabled = !loading,
                        icon = {},
                        label = { Text(text = stringResource(if (type == HomeUiType.FarmList) R.string.home_tab_farms else R.string.footer_settings)) }
                    )
                }
            }
        },
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
        containerColor = Color.White
    ) { paddingValues ->
        // Switching tabs animates between the farm list and the settings.
        AnimatedContent(targetState = homeUiType, label = "", content = AnimatedHomeContent(paddingValues, viewModel, navigator))
    }
}

/**
 * Entry composable for the home screen. On newer versions it routes through
 * PermissionGatedContent, and on older ones it composes HomeContent directly. The permission state
 * is remembered, so the effects keyed on it launch the request once per entry into a branch.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun HomeScreen(
    viewModel: FarmViewModel = hiltViewModel(),
    navigator: NavGraphCallback
) {
    // The notification permission only has to be requested from Android 13 on.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        val permissionState = rememberPermissionState(Manifest.permission.POST_NOTIFICATIONS)
        PermissionGatedContent(
            permissionState,
            { HomeContent(viewModel, navigator) },
            {
                LaunchedEffect(permissionState) {
                    permissionState.launchPermissionRequest()
                }
            },
            {
                // This branch also covers the first visit, before the user was ever asked, because
                // shouldShowRationale is false then. The request is launched and the home content
                // is shown whatever the answer.
                LaunchedEffect(permissionState) {
                    permissionState.launchPermissionRequest()
                }
                HomeContent(viewModel, navigator)
            }
        )
    } else {
        HomeContent(viewModel, navigator)
    }
}

/**
 * Shows granted when the permission is granted, rationale when the user should be told why it is
 * needed, and denied otherwise.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun PermissionGatedContent(
    permissionState: PermissionState,
    granted: @Composable () -> Unit,
    rationale: @Composable () -> Unit,
    denied: @Composable () -> Unit,
) {
    // Order matters: isGranted is checked first, and shouldShowRationale is only consulted for a
    // permission that is not granted.
    when {
        permissionState.status.isGranted -> granted()
        permissionState.status.shouldShowRationale -> rationale()
        else -> denied()
    }
}

/**
 * One row with a label and its value in the same 14sp medium style, separated by a small spacer.
 * color applies to both texts.
 */
@Composable
fun LabeledValue(
    name: String,
    value: String,
    color: Color = Color.Black
) {
    Row(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = name,
            style = TextStyle(color = color, fontSize = 14.sp, fontWeight = FontWeight.Medium)
        )
        HorizontalSpacer(dimensions.small.dp)
        Text(
            text = value,
            style = TextStyle(color = color, fontSize = 14.sp, fontWeight = FontWeight.Medium)
        )
    }
}

/**
 * Settings panel. It starts an update check into updateFileName, then lays out the update, logout
 * and questionnaire buttons, with dividers between the sections, and ends with HomeItems.
 */
@Composable
fun FooterActions(paddingValues: PaddingValues, viewModel: FarmViewModel, navigator: NavGraphCallback) {

    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // Holds the file name of an available update, null while there is none.
    val updateFileName = remember { mutableStateOf<String?>(null) }
    // The storage is asked once each time this screen enters composition. Until a newer file is
    // found, the update button stays disabled.
    LaunchedEffect(Unit) {
        UpdateCheckEffect(viewModel, updateFileName).load()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .padding(dimensions.medium.dp)
            .pointerInput(Unit) {
                // A tap on the column clears focus and hides the soft keyboard. keyboardController
                // may be null, hence the safe call.
                detectTapGestures(onTap = {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                })
            }
    ) {
        val settingsText = stringResource(R.string.footer_settings)

        TopAppBar(
            title = settingsText,
            navigationIcon = null,
            actionIcon = null,
            onNavigationIconClicked = null,
            onActionIconClicked = null
        )
        DefaultSpacer()
        HorizontalDivider(color = Color.Black)
        DefaultSpacer()
        AppButton(
            Modifier.fillMaxWidth(),
            text = R.string.button_update_available,
            enabled = updateFileName.value != null
        ) {
            // The value is read at click time. The button is only enabled when it is non-null, so
            // this passes the latest fetched file name.
            HomeNavigationCallback(navigator)(updateFileName.value)
        }
        DefaultSpacer()
        HorizontalDivider(color = Color.Black)
        VerticalSpacer(dimensions.medium.dp)
        // logout runs before the navigator call, which passes SPLASH_GRAPH as the first argument,
        // null as the route and true as the third argument.
        AppButton(Modifier.fillMaxWidth(), text = R.string.button_logout) {
            viewModel.logout()
            navigator("SPLASH_GRAPH", null, true, null)
        }
        DefaultSpacer()
        HorizontalDivider(color = Color.Black)
        DefaultSpacer()
        AppButton(Modifier.fillMaxWidth(), text = R.string.button_show_questionnaires) {
            navigator(null, "Questionnaires", false, null)
        }
        DefaultSpacer()
        HorizontalDivider(color = Color.Black)
        DefaultSpacer()
        // HomeItems gets its own HomeItemsViewModel from Hilt, so only the navigator is passed
        // from here.
        HomeItems(navigator)
    }
}

/**
 * The home items, each with its icon and text, leading to its screen. DataSource has no screen,
 * so its item is not shown.
 */
@Composable
fun HomeItems(navigator: NavGraphCallback, viewModel: HomeItemsViewModel = hiltViewModel()) {
    // The when is an expression, so it must cover every HomeItemType. return@forEach skips to the
    // next item rather than leaving HomeItems.
    viewModel.items.forEach { item ->
        val route = when (item.type) {
            HomeItemType.Questionnaire -> "Questionnaires"
            HomeItemType.MonitoredAreas -> "MonitoredAreas"
            HomeItemType.DataSource -> return@forEach
        }
        // The whole row is the click target, and it opens the route that the when above chose for
        // this item.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { navigator(null, route, false, null) }
                .padding(vertical = dimensions.small.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // An unspecified tint keeps the drawable's own colours. The text beside the icon
            // carries its meaning, so the icon has no content description.
            Icon(painter = painterResource(item.iconResId), contentDescription = null, tint = Color.Unspecified)
            HorizontalSpacer(dimensions.small.dp)
            Text(
                text = stringResource(item.textResId),
                style = TextStyle(color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight.Medium)
            )
        }
    }
}

/*
 * Picks which argument-taking home screen to compose, using the index fixed at construction. The
 * argument it hands to that screen is read from the saved state of the previous back stack entry
 * under a fixed key, so that entry must have stored it before navigating here. RootNavGraph builds
 * one instance per destination. Indices 0 to 4 always compose a screen, while any other index
 * composes the questionnaire screen only when its argument is present.
 */
package si.garratia.praectice.ui.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import si.garratia.praectice.ui.data.home.details.FarmDetailsScreen
import si.garratia.praectice.ui.data.home.details.PlaceNavArgData
import si.garratia.praectice.ui.data.home.iot.IotDataStreamUiData
import si.garratia.praectice.ui.data.questionnaire.QuestionnaireInstanceUiData
import si.garratia.praectice.ui.screens.home.NewAppVersionScreen
import si.garratia.praectice.ui.screens.home.ObservationsScreen
import si.garratia.praectice.ui.screens.home.PlaceDetailsScreen
import si.garratia.praectice.ui.screens.questionnaire.QuestionnaireInstancesScreen
import si.garratia.praectice.ui.screens.questionnaire.QuestionnaireScreen

/**
 * navController supplies the previous entry's saved state; navigator is handed to each composed
 * screen.
 */
class GraphArgScreens(
    private val navController: NavHostController,
    private val navigator: NavGraphCallback,
    private val index: Int
    ) {

    /**
     * Each branch reads one argument by key through navController.previousBackStackEntry's saved
     * state. A null anywhere in that chain gives the branch's default.
     */
    @Composable
    operator fun invoke(entry: NavBackStackEntry) = when (index) {
        0 -> {
            FarmDetailsScreen(
                farmGeoJson = navController.previousBackStackEntry?.savedStateHandle?.get<String>("FarmGeoJsonArg") ?: "",
                navGraphCallback = navigator,
            )
        }
        // A missing place argument is replaced by a PlaceNavArgData built from two empty strings.
        1 -> {
            PlaceDetailsScreen(
                navController.previousBackStackEntry?.savedStateHandle?.get<PlaceNavArgData>("PlaceDataArg")
                    ?: PlaceNavArgData("", ""),
                navGraphCallback = navigator,
            )
        }
        // Unlike the other branches, this one supplies no default, so the observations screen
        // receives null when the argument is missing.
        2 -> {
            ObservationsScreen(
                iotDataStreamUiData = navController.previousBackStackEntry?.savedStateHandle
                    ?.get<IotDataStreamUiData>("DataStreamDataArg"),
                navGraphCallback = navigator,
            )
        }
        3 -> {
            NewAppVersionScreen(
                fileName = navController.previousBackStackEntry?.savedStateHandle?.get<String>("LatestFileNameArg") ?: "",
                navigator = navigator,
            )
        }
        // The first argument is passed as null; only the questionnaire UUID comes from saved
        // state, and it becomes an empty string if missing.
        4 -> {
            QuestionnaireInstancesScreen(
                null,
                navController.previousBackStackEntry?.savedStateHandle?.get<String>("QuestionnaireUuidArg") ?: "",
                navigator,
            )
        }
        else -> {
            // Without the instance argument the screen shows nothing.
            navController.previousBackStackEntry?.savedStateHandle?.get<QuestionnaireInstanceUiData>("QuestionnaireInstanceArg")
                ?.let {
                QuestionnaireScreen(null, it, navigator)
            }

        }
    }
}

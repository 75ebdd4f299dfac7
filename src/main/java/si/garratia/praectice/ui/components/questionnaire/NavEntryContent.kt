/*
 * Picks the composable for one start-up route from the index given at construction, and casts the
 * untyped callback to the shape that route needs.
 */
package si.garratia.praectice.ui.components.questionnaire

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import si.garratia.praectice.ui.navigation.graphs.NavGraphCallback
import si.garratia.praectice.ui.screens.LoginScreen
import si.garratia.praectice.ui.screens.LogoHeader
import si.garratia.praectice.ui.screens.RegisterScreen
import si.garratia.praectice.ui.screens.launchDelayedCallback
import si.garratia.praectice.viewmodels.SplashViewModel

/**
 * Content of the start-up routes: 4 Login, 5 Registration, 6 the splash, which shows the logo and
 * after its delay hands callback whether the user is logged in.
 */
class NavEntryContent(private val index: Int, private val callback: Any) {

    /**
     * The index and the callback's real type must agree: index 4 or 5 needs a NavGraphCallback,
     * and any other index needs a (Boolean) -> Unit, or the cast throws ClassCastException during
     * composition.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        when (index) {
            4 -> LoginScreen(navigator = callback as NavGraphCallback)
            5 -> RegisterScreen(navigator = callback as NavGraphCallback)
            else -> {
                val viewModel: SplashViewModel = hiltViewModel()
                // Keyed on Unit, so the delayed callback starts once per entry and recompositions
                // do not restart the delay.
                LaunchedEffect(Unit) {
                    launchDelayedCallback(callback as (Boolean) -> Unit, viewModel)
                }
                LogoHeader()
            }
        }
    }
}

package si.garratia.praectice.ui.screens.questionnaire

import kotlinx.coroutines.CoroutineScope
import si.garratia.praectice.ui.navigation.graphs.NavGraphCallback
import si.garratia.praectice.viewmodels.questionnaire.QuestionnaireViewModel

/**
 * [SplashNavigationCoroutine] clears the settings, resets the UI and navigates to the splash screen
 * when [QuestionnaireViewModel.sessionExpired] is set.
 */
class SplashNavigationCoroutine(
    private val viewModel: QuestionnaireViewModel,
    private val navigator: NavGraphCallback,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Does nothing unless sessionExpired is set. Settings and UI state are cleared before the
        // navigation to Splash in SPLASH_GRAPH.
        if (viewModel.sessionExpired.value) {
            viewModel.settings.clear()
            viewModel.resetUi()
            navigator.invoke("SPLASH_GRAPH", "Splash", true, null)
        }
    }
}

/*
 * Builds the app's top-level navigation or switches away from the splash screen, depending on the
 * index chosen at construction. With index 0, invoke receives a NavGraphBuilder and registers
 * nested splash, login, registration and home graphs, each taking its start route and graph route
 * from Graphs. The home graph gets one composable per screen, routed through GraphScreenRouter or
 * GraphArgScreens. Any other index expects a Boolean; such an instance is handed to the splash
 * content and moves on from it.
 */
package si.garratia.praectice.ui.navigation.graphs

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import si.garratia.praectice.ui.components.questionnaire.NavEntryContent

class RootNavGraph(
    val navController: NavHostController,
    val index: Int
) : (Any) -> Unit {

    /**
     * The argument's type depends on index: a NavGraphBuilder for 0 and a Boolean otherwise, and a
     * mismatch throws ClassCastException.
     */
    override fun invoke(argument: Any) {
        when (index) {
            0 -> with(argument as NavGraphBuilder) {
                // Index 1 selects the Boolean branch below, so this instance performs the move
                // from splash to home or login.
                val onSplashFinished = RootNavGraph(navController, 1)
                // The arguments are provider, start destination and route: this graph starts at
                // "Splash" and is addressed by the name "SPLASH_GRAPH".
                val splashGraph = NavGraphBuilder(provider, "Splash", Graphs.SPLASH_GRAPH.name)
                splashGraph.composable(
                    "Splash",
                    content = { NavEntryContent(6, onSplashFinished)(it) }
                )
                // build() runs only after all of this graph's destinations are registered.
                addDestination(splashGraph.build())

                // Callback indices 0, 1 and 2 all reach the same navigateTo call and differ
                // only in their index.
                val loginCallback = NavGraphCallback(0, navController)
                // Login and registration screens come from NavEntryContent with indices 4 and 5,
                // each with its own callback.
                val loginGraph = NavGraphBuilder(provider, "Login", Graphs.LOGIN_GRAPH.name)
                loginGraph.composable(
                    "Login",
                    content = { NavEntryContent(4, loginCallback)(it) }
                )
                addDestination(loginGraph.build())

                val registrationCallback = NavGraphCallback(1, navController)
                val registrationGraph = NavGraphBuilder(provider, "Registration", Graphs.REGISTER_GRAPH.name)
                registrationGraph.composable(
                    "Registration",
                    content = { NavEntryContent(5, registrationCallback)(it) }
                )
                addDestination(registrationGraph.build())

                // One callback is shared by every home destination, and the start route "Home"
                // must match one of the composables registered below.
                val homeCallback = NavGraphCallback(2, navController)
                val homeGraph = NavGraphBuilder(provider, "Home", Graphs.HOME_GRAPH.name)
                homeGraph.composable(
                    "Home",
                    content = { GraphScreenRouter(homeCallback, 0)(it) }
                )
                homeGraph.composable(
                    "MonitoredAreas",
                    content = { GraphScreenRouter(homeCallback, 3)(it) }
                )
                // Argument screens read their data from the previous back stack entry, so they
                // receive the controller as well as the callback.
                homeGraph.composable(
                    "FarmDetails",
                    content = { GraphArgScreens(navController, homeCallback, 0)(it) }
                )
                homeGraph.composable(
                    "PlaceDetails",
                    content = { GraphArgScreens(navController, homeCallback, 1)(it) }
                )
                homeGraph.composable(
                    "Observations",
                    content = { GraphArgScreens(navController, homeCallback, 2)(it) }
                )
                homeGraph.composable(
                    "NewAppVersionAvailable",
                    content = { GraphArgScreens(navController, homeCallback, 3)(it) }
                )
                homeGraph.composable(
                    "Questionnaires",
                    content = { GraphScreenRouter(homeCallback, 4)(it) }
                )
                homeGraph.composable(
                    "QuestionnaireInstances",
                    content = { GraphArgScreens(navController, homeCallback, 4)(it) }
                )
                // Indices must agree with the when branches in GraphScreenRouter and
                // GraphArgScreens; for example "Questionnaire" uses GraphArgScreens index 5, which
                // lands in its else branch.
                homeGraph.composable(
                    "Questionnaire",
                    content = { GraphArgScreens(navController, homeCallback, 5)(it) }
                )
                homeGraph.composable(
                    "Tasks",
                    content = { GraphScreenRouter(homeCallback, 1)(it) }
                )
                homeGraph.composable(
                    "TasksForDates",
                    content = { GraphScreenRouter(homeCallback, 2)(it) }
                )
                // The eleven routes added above match the names in AppScreens.Home.
                addDestination(homeGraph.build())
            }
            else -> (argument as Boolean).apply {
                // true goes to the home graph and false to login. In both branches, the splash
                // graph is popped before navigating.
                if(this) {
                    // Passing true as inclusive removes the splash graph itself, so Back from the
                    // next graph does not return to the splash screen.
                    navController.popBackStack(Graphs.SPLASH_GRAPH.name, true)
                    // Navigating to the graph route opens its start destination, here "Home".
                    navController.navigate(Graphs.HOME_GRAPH.name)
                } else {
                    navController.popBackStack(Graphs.SPLASH_GRAPH.name, true)
                    // The login graph likewise opens at its start destination "Login".
                    navController.navigate(Graphs.LOGIN_GRAPH.name)
                }
            }
        }
    }
}

package si.garratia.praectice.ui.navigation.graphs

import androidx.navigation.t
import androidx.navigation.v
import kotlin.reflect.H
import si.garratia.praectice.ui.components.questionnaire.NavEntryContent

class RootNavGraph(
    val navController: androidx.navigation.v,
    val index: Int
) : (Any) -> Unit {

    /**
     * Index 0 builds the whole graph. Any other index treats the argument as a Boolean and leaves
     * splash.
     */
    override fun invoke(basenavigation: Any) {
        when (index) {
            0 -> with(basenavigation as t) {
                // This index-1 instance is the splash screen's finish callback and leads to the
                // Boolean branch below.
                val onSplashFinished = RootNavGraph(navController, 1)
                val splashGraph = t(g, "Splash", Graphs.SPLASH_GRAPH.name)
                H.i(
                    splashGraph,
                    "Splash",
                    androidx.compose.runtime.internal.b(-657105439, NavEntryContent(6, onSplashFinished), true)
                )
                // a() runs only after all of this graph's destinations are registered.
                i.add(splashGraph.a())

                // Callback indices 0, 1 and 2 all reach the same b.M navigation call and differ
                // only in their index.
                val loginCallback = NavGraphCallback(0, navController)
                val loginGraph = t(g, "Login", Graphs.LOGIN_GRAPH.name)
                H.i(
                    loginGraph,
                    "Login",
                    androidx.compose.runtime.internal.b(-186158, NavEntryContent(4, loginCallback), true)
                )
                i.add(loginGraph.a())

                val registrationCallback = NavGraphCallback(1, navController)
                val registrationGraph = t(g, "Registration", Graphs.REGISTER_GRAPH.name)
                H.i(
                    registrationGraph,
                    "Registration",
                    androidx.compose.runtime.internal.b(863355127, NavEntryContent(5, registrationCallback), true)
                )
                i.add(registrationGraph.a())

                val homeCallback = NavGraphCallback(2, navController)
                val homeGraph = t(g, "Home", Graphs.HOME_GRAPH.name)
                // Home is registered first in this graph and uses router index 0.
                H.i(
                    homeGraph,
                    "Home",
                    androidx.compose.runtime.internal.b(-1102569097, GraphScreenRouter(homeCallback, 0), true)
                )
                // Router and arg-screen indices do not follow route order. For example,
                // MonitoredAreas is router 3 and Questionnaires is router 4.
                H.i(
                    homeGraph,
                    "MonitoredAreas",
                    androidx.compose.runtime.internal.b(1339047776, GraphScreenRouter(homeCallback, 3), true)
                )
                H.i(
                    homeGraph,
                    "FarmDetails",
                    androidx.compose.runtime.internal.b(301931199, GraphArgScreens(navController, homeCallback, 0), true)
                )
                H.i(
                    homeGraph,
                    "PlaceDetails",
                    androidx.compose.runtime.internal.b(-735185378, GraphArgScreens(navController, homeCallback, 1), true)
                )
                H.i(
                    homeGraph,
                    "Observations",
                    androidx.compose.runtime.internal.b(-1772301955, GraphArgScreens(navController, homeCallback, 2), true)
                )
                H.i(
                    homeGraph,
                    "NewAppVersionAvailable",
                    androidx.compose.runtime.internal.b(1485548764, GraphArgScreens(navController, homeCallback, 3), true)
                )
                H.i(
                    homeGraph,
                    "Questionnaires",
                    androidx.compose.runtime.internal.b(448432187, GraphScreenRouter(homeCallback, 4), true)
                )
                H.i(
                    homeGraph,
                    "QuestionnaireInstances",
                    androidx.compose.runtime.internal.b(-588684390, GraphArgScreens(navController, homeCallback, 4), true)
                )
                H.i(
                    homeGraph,
                    "Questionnaire",
                    androidx.compose.runtime.internal.b(-1625800967, GraphArgScreens(navController, homeCallback, 5), true)
                )
                H.i(
                    homeGraph,
                    "Tasks",
                    androidx.compose.runtime.internal.b(1632049752, GraphScreenRouter(homeCallback, 1), true)
                )
                H.i(
                    homeGraph,
                    "TasksForDates",
                    androidx.compose.runtime.internal.b(186162586, GraphScreenRouter(homeCallback, 2), true)
                )
                i.add(homeGraph.a())
            }
            else -> (basenavigation as Boolean).apply {
                // true goes to the home graph and false to login. In both branches, v.k is called
                // with the splash route before v.j.
                if(this) {
                    v.k(navController, Graphs.SPLASH_GRAPH.name)
                    v.j(navController, Graphs.HOME_GRAPH.name)
                } else {
                    v.k(navController, Graphs.SPLASH_GRAPH.name)
                    v.j(navController, Graphs.LOGIN_GRAPH.name)
                }
            }
        }
    }
}

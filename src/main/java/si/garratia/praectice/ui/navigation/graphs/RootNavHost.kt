package si.garratia.praectice.ui.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

/**
 * The root NavHost: it starts at the splash graph, and RootNavGraph registers every graph.
 */
@Composable
fun RootNavHost(navController: NavHostController) {
    NavHost(
        navController = navController,
        startDestination = Graphs.SPLASH_GRAPH.name,
        route = Graphs.ROOT_GRAPH.name,
        builder = RootNavGraph(navController, 0)
    )
}

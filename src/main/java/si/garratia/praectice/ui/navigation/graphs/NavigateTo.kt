package si.garratia.praectice.ui.navigation.graphs

import androidx.navigation.NavHostController
import si.garratia.praectice.ui.navigation.data.NavData

/**
 * Hands navData to the next screen through the current entry's saved state (the target reads it
 * from previousBackStackEntry), then goes to destination, or to graph when no destination is
 * given. pop clears the back stack first; with neither route, pop goes back one screen.
 */
fun navigateTo(navController: NavHostController, graph: String?, destination: String?, pop: Boolean, navData: NavData?) {
    navData?.let { navController.currentBackStackEntry?.savedStateHandle?.set(it.key, it.data) }
    val route = destination ?: graph
    if (route == null) {
        if (pop) navController.popBackStack()
        return
    }
    navController.navigate(route) {
        if (pop) popUpTo(navController.graph.id) { inclusive = true }
    }
}

package si.garratia.praectice.ui.navigation.graphs

import android.os.Handler
import android.os.Looper
import androidx.navigation.NavHostController
import si.garratia.praectice.ui.navigation.data.NavData

/**
 * Hands navData to the next screen through the current entry's saved state (the target reads it
 * from previousBackStackEntry), then goes to destination, or to graph when no destination is
 * given. pop clears the back stack first; with neither route, pop goes back one screen. Callers on
 * other threads (the view models' state handlers) are handed over to the main thread.
 */
fun navigateTo(navController: NavHostController, graph: String?, destination: String?, pop: Boolean, navData: NavData?) {
    if (Looper.myLooper() != Looper.getMainLooper()) {
        Handler(Looper.getMainLooper()).post { navigateTo(navController, graph, destination, pop, navData) }
        return
    }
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

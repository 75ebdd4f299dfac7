package si.garratia.praectice.ui.navigation.graphs

import androidx.compose.runtime.l
import androidx.navigation.h
import si.garratia.praectice.ui.data.home.details.TasksForDateScreen
import si.garratia.praectice.ui.data.home.details.TasksScreen
import si.garratia.praectice.ui.screens.home.HomeComponents

class GraphScreenRouter(
    private val arg: NavGraphCallback,
    private val index: Int
) : (h, l, Int) -> Unit {

    /**
     * Index to screen: 0 Home, 1 Tasks, 2 TasksForDates, 3 MonitoredAreas, anything else
     * Questionnaires. This matches RootNavGraph's registrations.
     */
    override fun invoke(entry: h, composer: l, changed: Int)  = when (index) {
        0 -> HomeComponents.HomeScreen(modifier = null, navGraphCallback = arg, composer = composer, changed = 0)
        1 -> TasksScreen(modifier = null, navGraphCallback = arg, composer = composer, changed = 0, default = 1)
        2 -> TasksForDateScreen(modifier = null, navGraphCallback = arg, composer = composer, changed = 0, default = 1)

        3 -> kotlin.collections.n.e(null, arg, composer, 0)
        else -> kotlin.collections.b.i(null, arg, composer, 0)
    }

}

package si.garratia.praectice.ui.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import si.garratia.praectice.ui.data.home.details.TasksForDateScreen
import si.garratia.praectice.ui.data.home.details.TasksScreen
import si.garratia.praectice.ui.screens.home.HomeScreen
import si.garratia.praectice.ui.screens.home.MonitoredAreasScreen
import si.garratia.praectice.ui.screens.questionnaire.QuestionnairesScreen

class GraphScreenRouter(
    private val arg: NavGraphCallback,
    private val index: Int
) {

    /**
     * Index to screen: 0 Home, 1 Tasks, 2 TasksForDates, 3 MonitoredAreas, anything else
     * Questionnaires. This matches RootNavGraph's registrations.
     */
    @Composable
    operator fun invoke(entry: NavBackStackEntry)  = when (index) {
        0 -> HomeScreen(navigator = arg)
        1 -> TasksScreen(onNavigate = arg)
        2 -> TasksForDateScreen(onNavigate = arg)

        3 -> MonitoredAreasScreen(navGraphCallback = arg)
        else -> QuestionnairesScreen(null, arg)
    }

}

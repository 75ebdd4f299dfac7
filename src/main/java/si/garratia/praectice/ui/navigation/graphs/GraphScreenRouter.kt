/*
 * Chooses one argument-free home screen by the index given at construction and passes it the
 * shared navigation callback. RootNavGraph uses 0 for Home, 1 for Tasks, 2 for TasksForDates and 3
 * for MonitoredAreas; index 4 and any other value fall through to the questionnaires list.
 */
package si.garratia.praectice.ui.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import si.garratia.praectice.ui.data.home.details.TasksForDateScreen
import si.garratia.praectice.ui.data.home.details.TasksScreen
import si.garratia.praectice.ui.screens.home.HomeScreen
import si.garratia.praectice.ui.screens.home.MonitoredAreasScreen
import si.garratia.praectice.ui.screens.questionnaire.QuestionnairesScreen

class GraphScreenRouter(
    private val navigator: NavGraphCallback,
    private val index: Int
) {

    @Composable
    operator fun invoke(entry: NavBackStackEntry)  = when (index) {
        0 -> HomeScreen(navigator = navigator)
        1 -> TasksScreen(onNavigate = navigator)
        2 -> TasksForDateScreen(onNavigate = navigator)

        3 -> MonitoredAreasScreen(navGraphCallback = navigator)
        else -> QuestionnairesScreen(null, navigator)
    }

}

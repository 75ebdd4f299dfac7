package si.garratia.praectice.home

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import org.junit.Test
import si.garratia.praectice.MainActivityJobs
import si.garratia.praectice.R

/** The entries through MainActivity: the tasks from a farm's details, the home items from the settings tab. */
class EntriesJobsTest : MainActivityJobs() {
    // A top bar's icons: the back arrow first, then the action icon.
    private val topBarIcon = hasContentDescription("") and hasClickAction()

    /**
     * Waits for a matching icon before indexing the node list, so the index is taken only once the
     * top bar is drawn. Index 0 clicks the back arrow and index 1 the action icon.
     */
    private fun clickTopBar(index: Int) {
        shows(topBarIcon)
        compose.onAllNodes(topBarIcon)[index].performClick()
    }

    @Test
    fun theTasksOpenFromAFarmAndTheTasksForDatesFromThemAndBackLeadsBack() {
        loggedIn(backend.issueToken(farmer()))
        start {
            click(hasText("Green Valley") and hasClickAction())
            shows(hasText(text(R.string.farm_details_tab_fields)))
            // Each click on the action icon goes one screen deeper. The two back clicks below
            // retrace the same path in reverse and end on the farm's fields tab.
            clickTopBar(1)
            shows(hasText(text(R.string.tasks_title)))
            clickTopBar(1)
            shows(hasText(text(R.string.tasks_for_dates_title)))
            clickTopBar(0)
            shows(hasText(text(R.string.tasks_title)))
            clickTopBar(0)
            shows(hasText(text(R.string.farm_details_tab_fields)))
            shows(hasText("Green Valley"))
        }
    }

    @Test
    fun theHomeItemsOpenTheMonitoredAreasAndTheQuestionnairesAndBackLeadsHome() {
        loggedIn(backend.issueToken(farmer()))
        start {
            click(button(R.string.footer_settings))
            click(hasText(text(R.string.home_manage_monitored_areas)) and hasClickAction())
            // The screen's title, not the item.
            shows(hasText(text(R.string.home_manage_monitored_areas)) and !hasClickAction())
            // Going back from the monitored areas lands on the settings tab, where the
            // questionnaire item is clicked next. A second back leads to the tab that holds the
            // logout button.
            clickTopBar(0)
            click(hasText(text(R.string.home_questionnaire)) and hasClickAction())
            shows(hasText("Farm practices"))
            clickTopBar(0)
            shows(button(R.string.button_logout))
        }
    }
}

/*
 * Opens a farm from the home list as a logged-in farmer and checks two ways back. The back arrow
 * from the farm's details returns to the home tabs. The back arrow from a place's data streams
 * returns to the same farm, whose fields tab still lists that place.
 */
package si.garratia.praectice.home

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import org.junit.Test
import si.garratia.praectice.MainActivityJobs
import si.garratia.praectice.R

/** Farm details through MainActivity: in and out of it, and on to a place's details and back. */
class FarmDetailsJobsTest : MainActivityJobs() {
    private val backArrow = hasContentDescription("") and hasClickAction()

    private fun openGreenValley() = click(hasText("Green Valley") and hasClickAction())

    @Test
    fun farmDetailsAreLeftByTheBackArrowAndKeepTheirFarmAfterAPlace() {
        loggedIn(backend.issueToken(farmer()))
        start {
            openGreenValley()
            shows(hasText(text(R.string.farm_details_tab_fields)))
            click(backArrow)
            shows(button(R.string.footer_settings))

            openGreenValley()
            click(hasText(text(R.string.farm_details_tab_fields)) and hasClickAction())
            // The row's sensor icon opens the place's data streams.
            click(hasClickAction() and hasAnySibling(hasText("North field")))
            shows(hasText("Soil temperature"))
            click(backArrow)
            shows(hasText("Green Valley"))
            // The fields tab is opened again after coming back and must still list the row that
            // led away from it.
            click(hasText(text(R.string.farm_details_tab_fields)) and hasClickAction())
            shows(hasText("North field"))
        }
    }
}

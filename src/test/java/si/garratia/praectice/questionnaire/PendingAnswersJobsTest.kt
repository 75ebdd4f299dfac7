/*
 * Drives MainActivity through a new entry of "Pond water check" while `backend` is stopped and
 * then started again. With the backend down, the first answer's post fails, yet the page still
 * moves on to the second question and shows its error. After the backend is back, Finish must post
 * the kept first answer together with the second one and mark the entry completed.
 */
package si.garratia.praectice.questionnaire

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Test
import si.garratia.praectice.MainActivityJobs
import si.garratia.praectice.R

/** Through MainActivity: an answer that failed to post is kept, and sent again before the entry is completed. */
class PendingAnswersJobsTest : MainActivityJobs() {
    /**
     * Waits up to 20 seconds until no node shows the given string, for a snackbar that hides
     * itself.
     */
    private fun gone(id: Int) = compose.waitUntil(20_000) { compose.onAllNodes(hasText(text(id))).fetchSemanticsNodes().isEmpty() }

    @Test
    fun aFailedAnswerLeavesAWorkingPageAndIsPostedBeforeTheEntryIsCompleted() {
        loggedIn(backend.issueToken(farmer()))
        start {
            click(button(R.string.footer_settings))
            click(button(R.string.button_show_questionnaires))
            click(hasText("Pond water check") and hasClickAction())
            click(button(R.string.button_create_new))
            click(button(R.string.button_i_agree))
            shows(hasText("Water temperature"))
            compose.onNode(hasSetTextAction()).performTextInput("18")

            // The connection drops while the answer is posted: the next question shows, with its error.
            val port = System.getProperty("praectice.backend").substringAfterLast(':').toInt()
            // The port is read from the system property before stopping, so the backend can
            // restart at the same address the app's Retrofit client uses.
            backend.stop()
            click(button(R.string.button_next))
            shows(hasText(text(R.string.snackbar_error_short)))
            gone(R.string.snackbar_error_short)
            shows(hasText("Water colour"))
            shows(button(R.string.button_back))
            // The consent button must not reappear, since the failure did not send the user back
            // to the intro.
            compose.onNode(hasText(text(R.string.button_i_agree))).assertDoesNotExist()

            // Restarted on the same port, the backend is reachable again before Finish is pressed.
            backend.start(port)
            // The second option, "Green".
            compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.RadioButton))[1].performClick()
            click(button(R.string.button_finish))
            // Completed, the entry goes back to the list.
            shows(button(R.string.button_create_new))
            val entry = backend.list("questionnaireInstances").last()
            assertEquals("Completed", entry["status"])
            // Answers are stored in arrival order. 202 comes before 201, so the kept answer is
            // sent after the current one but before completion.
            assertEquals(listOf(202L, 201L), (entry["answers"] as List<Map<*, *>>).map { it["questionId"] })
        }
    }
}

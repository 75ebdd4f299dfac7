/*
 * Exercises the questionnaire view models without any UI. Each view model gets a new
 * FarmRepositoryImpl over RemoteDataSource and the component's Retrofit QuestionnaireApi, and the
 * farmer logs in once in `init`. `createEntry()` runs the instances screen's create action against
 * a real NavHostController with two empty routes, then reads the new entry from saved state.
 * `open()` runs the questionnaire screen's init lambda. Most steps finish asynchronously, so the
 * tests wait on StateFlow values with `waitFor` instead of reading them at once.
 */
package si.garratia.praectice.questionnaire

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import si.garratia.praectice.ComponentJobs
import si.garratia.praectice.FarmRepositoryImpl
import si.garratia.praectice.repository.RemoteDataSource
import si.garratia.praectice.ui.data.ScreenUiState
import si.garratia.praectice.ui.data.questionnaire.QuestionnaireInstanceUiData
import si.garratia.praectice.ui.data.questionnaire.QuestionnaireStatus
import si.garratia.praectice.ui.navigation.graphs.NavGraphCallback
import si.garratia.praectice.ui.components.questionnaire.QuestionnaireAction
import si.garratia.praectice.ui.screens.questionnaire.AnswerSelectionHandler
import si.garratia.praectice.ui.screens.questionnaire.QuestionnaireAnswerAction
import si.garratia.praectice.ui.screens.questionnaire.QuestionnaireInitLambda
import si.garratia.praectice.ui.screens.questionnaire.QuestionnaireStartAction
import si.garratia.praectice.ui.screens.questionnaire.previousQuestion
import si.garratia.praectice.utils.Utils
import si.garratia.praectice.viewmodels.questionnaire.QuestionnaireListViewModel
import si.garratia.praectice.viewmodels.questionnaire.QuestionnaireViewModel
import si.garratia.praectice.viewmodels.questionnaire.QuestionnaireInstancesViewModel

/** The questionnaire jobs through the view models, Retrofit and the stand-in backend. */
class QuestionnaireFlowTest : ComponentJobs() {
    /**
     * The pond check asks for consent before its questions; farm practices does not.
     */
    private val farmPractices = "6f1c2a9e-0d1b-4c8e-9a57-3b2f0c4d1e01"
    private val pondCheck = "0b7d5e4c-8f2a-4d61-b3c9-5e6f7a8b9c02"

    /**
     * JUnit builds a new instance for each test, so every test starts logged in.
     */
    init {
        login("farmer")
    }

    private fun repository() = FarmRepositoryImpl(RemoteDataSource(component.questionnaireApiProvider.get()), null)

    private fun instances(uuid: String): List<QuestionnaireInstanceUiData> {
        val viewModel = QuestionnaireInstancesViewModel(repository(), settingsManager)
        viewModel.loadQuestionnaire(uuid)
        // Returns only when the state is Ui and the list has entries; an empty list keeps waiting
        // until `waitFor` gives up.
        waitFor("instances") { viewModel.uiState.value == ScreenUiState.Ui && viewModel.instancesFlow.value.isNotEmpty() }
        return viewModel.instancesFlow.value
    }

    /** A navigator over the instances and questionnaire routes. */
    private fun navigator(): Pair<NavHostController, NavGraphCallback> {
        // A ViewModelStore and a ComposeNavigator must be in place before a graph with composable
        // routes can be set outside a composition.
        val controller = NavHostController(RuntimeEnvironment.getApplication()).apply {
            setViewModelStore(ViewModelStore())
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph(startDestination = "QuestionnaireInstances") {
                composable("QuestionnaireInstances") {}
                composable("Questionnaire") {}
            }
        }
        return controller to NavGraphCallback(0, controller)
    }

    /** "Create new" on the instances screen: the new entry is handed to the questionnaire route. */
    private fun createEntry(uuid: String): QuestionnaireInstanceUiData {
        val viewModel = QuestionnaireInstancesViewModel(repository(), settingsManager)
        viewModel.loadQuestionnaire(uuid)
        val (controller, navigator) = navigator()
        QuestionnaireAction(viewModel, uuid, navigator, 4).invoke()
        // The action creates the entry and navigates on its own coroutine, so the test waits for
        // the route instead of checking it straight away.
        waitFor("the new entry") { controller.currentDestination?.route == "Questionnaire" }
        // The action leaves the entry under "QuestionnaireInstanceArg" in the SavedStateHandle of
        // what is now the previous back stack entry.
        return controller.previousBackStackEntry!!.savedStateHandle.get<QuestionnaireInstanceUiData>("QuestionnaireInstanceArg")!!
    }

    private fun open(instance: QuestionnaireInstanceUiData): QuestionnaireViewModel {
        val viewModel = QuestionnaireViewModel(repository(), settingsManager)
        // runBlocking supplies the coroutine scope the init lambda needs. The wait below covers
        // the loading the view model finishes afterwards.
        runBlocking { QuestionnaireInitLambda(viewModel, instance)(this) }
        waitFor("the questionnaire and its answers") {
            // Index 0 together with the Ui state means the questionnaire and its stored answers
            // are in place.
            viewModel.currentIndex.value == 0 && viewModel.uiStateFlow.value == ScreenUiState.Ui
        }
        return viewModel
    }

    /** Next as the bottom bar runs it: the answer is posted, then the next question shows. */
    private fun QuestionnaireViewModel.next() {
        val index = currentIndex.value
        onNextClicked()
        // Waiting for the index to move by one and for `isBusy` to clear ensures the answer post
        // has ended before the next step. The message counts questions from 1.
        waitFor("question ${index + 2}") { currentIndex.value == index + 1 && !isBusy.value }
    }

    /**
     * Throws if the question has no answer object in the view model.
     */
    private fun QuestionnaireViewModel.answer(questionId: Long) = findAnswer(questionId)!!

    @Test
    fun anEntryIsCreatedAnsweredCompletedAndThenOpensReadOnly() {
        val list = QuestionnaireListViewModel(repository(), settingsManager)
        list.loadQuestionnaires()
        waitFor("the questionnaire list") { list.questionnaireList.value.isNotEmpty() }
        // The list reports the user tag as the SHA-256 hex of the username.
        assertEquals(Utils.sha256Hex("farmer"), list.userTag)
        assertTrue(list.questionnaireList.value.any { it.uuid == pondCheck })

        val entry = createEntry(pondCheck)
        assertEquals(QuestionnaireStatus.Created, entry.status)
        val viewModel = open(entry)
        // The pond check collects personal data: no progress until the consent is given.
        assertFalse(viewModel.showProgress.value)
        // Only after consent does the first question open with its progress text.
        QuestionnaireStartAction(viewModel, 0).invoke()
        assertEquals("Question 1 of 2", viewModel.progressText.value)

        // A temperature outside -5..40 keeps the first question.
        viewModel.answer(201).setInput("50")
        viewModel.onNextClicked()
        // Validation runs at once: straight after the call, the index is still 0.
        assertEquals(0, viewModel.currentIndex.value)
        viewModel.answer(201).setInput("18.5")
        viewModel.next()

        val colour = viewModel.answer(202)
        viewModel.updateNextEnabled(colour)
        // With no option chosen, Next is disabled.
        assertFalse(viewModel.isNextEnabled.value)
        val green = viewModel.currentElement.value!!.list.listItems.first { it.valueString == "Green" }
        // Selecting the option through the handler both records it and re-enables Next.
        AnswerSelectionHandler(colour, viewModel, 1)(true, green.id, green.valueString)
        assertTrue(viewModel.isNextEnabled.value)

        // Finish on the last question: post, complete, then back to the entries.
        val (controller, navigator) = navigator()
        // The questionnaire route is pushed first so that finishing can go back to the instances
        // route.
        controller.navigate("Questionnaire")
        // On the last question the action posts the answer, completes the entry and navigates, so
        // the test waits for the route.
        QuestionnaireAnswerAction(1, viewModel, navigator, 0).invoke()
        waitFor("completion") { controller.currentDestination?.route == "QuestionnaireInstances" }

        // Reloading from the backend shows that the completed status was stored, not just held in
        // memory.
        val stored = instances(pondCheck).first { it.uuid == entry.uuid }
        assertEquals(QuestionnaireStatus.Completed, stored.status)

        // Reopened, the completed entry is locked and shows its stored answers.
        val readOnly = open(stored)
        assertTrue(readOnly.isLocked.value)
        assertEquals("18.5", readOnly.answer(201).input.value)
        assertEquals(green.id, readOnly.answer(202).singleSelection.value.first)
        readOnly.answer(201).setInput("")
        readOnly.onNextClicked()
        // A locked entry skips validation, so even an empty answer lets Next move to index 1.
        assertEquals(1, readOnly.currentIndex.value)
    }

    @Test
    fun eachAnswerTypeGatesNextAndComesBackWhenTheEntryIsReopened() {
        val viewModel = open(createEntry(farmPractices))
        // No personal data: the questions show at once, with progress.
        assertEquals("Question 1 of 10", viewModel.progressText.value)

        // Back from the first question goes to the intro.
        previousQuestion(viewModel, NavGraphCallback(0, null))
        // Back from the first question sets the index to -1, the intro.
        assertEquals(-1, viewModel.currentIndex.value)
        QuestionnaireStartAction(viewModel, 1).invoke()
        assertEquals(0, viewModel.currentIndex.value)

        // `gated()` checks that Next is disabled for the empty answer and enabled once it is
        // filled, then moves to the next question.
        fun gated(questionId: Long, fill: () -> Unit) {
            viewModel.updateNextEnabled(viewModel.answer(questionId))
            assertFalse("question $questionId", viewModel.isNextEnabled.value)
            fill()
            viewModel.updateNextEnabled(viewModel.answer(questionId))
            assertTrue("question $questionId", viewModel.isNextEnabled.value)
            viewModel.next()
        }

        gated(101) { viewModel.answer(101).setInput("Green Valley") }
        viewModel.answer(102).setInput("600")
        // The value 600 fails `isAnswerValid()` while 12 passes.
        assertFalse(viewModel.isAnswerValid())
        viewModel.answer(102).setInput("12")
        viewModel.next()
        // Optional: Skip clears the answer and goes on.
        viewModel.answer(103).setInput("7")
        // The Skip action clears the entered 7 and moves to index 3.
        QuestionnaireAnswerAction(2, viewModel, navigator().second, 1).invoke()
        waitFor("question 4") { viewModel.currentIndex.value == 3 && !viewModel.isBusy.value }
        assertEquals("", viewModel.answer(103).input.value)
        gated(104) { viewModel.answer(104).setBoolInput("true") }
        gated(105) { viewModel.answer(105).setDateAndTimeTimestamp(1_714_550_400_000L) }
        gated(106) {
            viewModel.answer(106).setLatitude("46.05")
            viewModel.answer(106).setLongitude("200")
            // The argument-less call checks the current question. A longitude of 200 keeps Next
            // disabled even with a latitude set.
            viewModel.updateNextEnabled()
            assertFalse(viewModel.isNextEnabled.value)
            viewModel.answer(106).setLongitude("14.5")
        }
        gated(107) { viewModel.answer(107).setSingleSelection(72, "Maize") }
        // Adding an other input on 108 replaces the selection, which is why it reopens as -1.
        gated(108) { viewModel.answer(108).addOtherInput(); viewModel.answer(108).setOtherInput("4") }
        gated(109) {
            AnswerSelectionHandler(viewModel.answer(109), viewModel, 0)(true, 91, "Manure")
            AnswerSelectionHandler(viewModel.answer(109), viewModel, 0)(true, 93, "Mineral")
        }
        viewModel.answer(110).addMultiSelection(102, "Beetles")
        viewModel.answer(110).setOtherInput("Moles")
        var finished = false
        // The last answer is posted with `submitAnswer` and not completed, so the entry stays a
        // draft for the reopening below.
        viewModel.submitAnswer { finished = true }
        waitFor("the last answer") { finished }

        val reopened = open(instances(farmPractices).first { it.status == QuestionnaireStatus.Draft })
        assertFalse(reopened.isLocked.value)
        assertEquals("Green Valley", reopened.answer(101).input.value)
        assertEquals("12", reopened.answer(102).input.value)
        assertEquals("true", reopened.answer(104).boolInput.value)
        assertEquals(1_714_550_400_000L, reopened.answer(105).dateTimeTimestamp.value)
        assertEquals("46.05" to "14.5", reopened.answer(106).latitude.value to reopened.answer(106).longitude.value)
        assertEquals(72L to "Maize", reopened.answer(107).singleSelection.value)
        // A selected id of -1 means no option is chosen; the stored other input took its place.
        assertEquals(-1L, reopened.answer(108).singleSelection.value.first)
        assertEquals("4", reopened.answer(108).otherInput.value)
        assertEquals(listOf(91L, 93L), reopened.answer(109).multiSelection.value.map { it.first })
        // No other input was given for 109, so it comes back null rather than empty.
        assertNull(reopened.answer(109).otherInput.value)
        assertEquals(listOf(102L), reopened.answer(110).multiSelection.value.map { it.first })
        assertEquals("Moles", reopened.answer(110).otherInput.value)
    }
}

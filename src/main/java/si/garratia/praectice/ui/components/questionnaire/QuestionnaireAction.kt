package si.garratia.praectice.ui.components.questionnaire

import androidx.compose.runtime.MutableState

import si.garratia.praectice.ui.components.calendar.custom.CalendarDate
import si.garratia.praectice.ui.data.CalendarFilterData
import si.garratia.praectice.ui.data.questionnaire.QuestionnaireElementUiData
import si.garratia.praectice.ui.navigation.graphs.NavGraphCallback
import si.garratia.praectice.ui.screens.home.HomeNavigationCallback
import si.garratia.praectice.utils.Utils
import si.garratia.praectice.viewmodels.login.LoginRequester
import si.garratia.praectice.viewmodels.login.LoginStateObserver
import si.garratia.praectice.viewmodels.login.LoginViewModel
import si.garratia.praectice.viewmodels.questionnaire.CreateQuestionnaireInstance
import si.garratia.praectice.viewmodels.questionnaire.QuestionnaireInstanceResultHandler
import si.garratia.praectice.viewmodels.questionnaire.QuestionnaireViewModel
import si.garratia.praectice.viewmodels.questionnaire.QuestionnaireInstancesViewModel
import si.garratia.praectice.viewmodels.register.RegisterCoroutine
import si.garratia.praectice.viewmodels.register.RegisterStateHandler
import si.garratia.praectice.viewmodels.register.RegisterViewModel

/**
 * This class bundles different types of method invocations into one callable,
 * the executed one being selected by the case index
 */
class QuestionnaireAction : () -> Unit {

    /**
     * Fixed at construction, so one instance always runs the same branch of invoke.
     */
    val caseIndex: Int
    val receiver: Any?
    val argument: Any?
    val extra: Any?

    /**
     * This constructor use the parameters:
     * * startDateState { MutableState }: the state holding the selected start date
     * * endDateState { MutableState }: the state holding the selected end date
     * * onChange { (CalendarFilterData) -> Unit }: the callback function to be invoked with the selected range
     */
    constructor(startDateState: MutableState<*>, endDateState: MutableState<*>, onChange: (CalendarFilterData) -> (Unit)) {
        // The start state goes into extra and the end state into argument, the reverse of the
        // parameter order; executeSelectionCaseAction reads them the same way.
        this.caseIndex = 3
        this.receiver = onChange
        this.argument = endDateState
        this.extra = startDateState
    }

    /**
     * This constructor is used for the remaining cases, selected by caseIndex:
     * * 0: receiver { (String) -> Unit }, argument { String }, extra { MutableState<Boolean> }
     * * 1: receiver { LoginViewModel }, argument: the username, extra: the password
     * * 2: receiver { RegisterViewModel }, argument: the username, extra: the password
     * * 4: receiver { QuestionnaireInstancesViewModel }, argument: the questionnaire uuid, extra { NavGraphCallback }
     * * any other: receiver { QuestionnaireViewModel }, argument { QuestionnaireElementUiData }, extra { () -> Unit }
     */
    constructor(receiver: Any?, argument: Any?, extra: Any?, caseIndex: Int) {
        // caseIndex is not checked. Any value outside 0 to 4 runs the other-input case, and a
        // receiver, argument or extra of the wrong type fails with ClassCastException only when
        // invoked.
        this.caseIndex = caseIndex
        this.receiver = receiver
        this.argument = argument
        this.extra = extra
    }

    /**
     * This method executes the action
     */
    override fun invoke() {
        when (this.caseIndex) {
            0 -> this.executeNextCaseAction()
            1 -> this.executeLoginCaseAction()
            2 -> this.executeRegisterCaseAction()
            3 -> this.executeSelectionCaseAction()
            4 -> this.executeCreateQuestionnaireCase()
            else -> this.executeOtherInputCaseAction()
        }
    }

    /**
     * This method handles the invocation in case 0. It invokes the
     * current receiver's function with the current argument and sets the
     * current extra { MutableState<Boolean> } to false
     */
    @Suppress("UNCHECKED_CAST")
    private fun executeNextCaseAction() {
        (this.receiver as (String) -> Unit).invoke(this.argument as String)
        (this.extra as MutableState<Boolean>).value = false
    }

    /**
     * This method launches the current viewModel's [launchTask] with a
     * [LoginRequester] and a [LoginStateObserver] for the selected username and password
     */
    private fun executeLoginCaseAction() {
        // The same view model is passed to the requester and the observer.
        val viewModel = this.receiver as LoginViewModel
        viewModel.launchTask(
            { LoginRequester(viewModel, this.argument as String, this.extra as String).request() },
            { LoginStateObserver(viewModel).observe(it) }
        )
    }

    /**
     * This method launches the current viewModel's [launchTask] with a
     * [RegisterCoroutine] and a [RegisterStateHandler] for the selected username and password
     */
    private fun executeRegisterCaseAction() {
        val viewModel = this.receiver as RegisterViewModel
        // The username is read once and passed to both the coroutine and the state handler.
        val username = this.argument as String
        viewModel.launchTask(
            { RegisterCoroutine(viewModel, username, this.extra as String)() },
            { RegisterStateHandler(viewModel, username).handle(it) }
        )
    }

    /**
     * This method handles the selection case action
     */
    @Suppress("UNCHECKED_CAST")
    private fun executeSelectionCaseAction() {
        // The callback fires only when both dates are set. If either is null the tap does nothing.
        val startDate = (this.extra as MutableState<*>).value as CalendarDate?
        val endDate = (this.argument as MutableState<*>).value as CalendarDate?
        if (startDate != null && endDate != null) {
            (this.receiver as (CalendarFilterData) -> (Unit)).invoke(
                CalendarFilterData.fromRange(startDate, endDate)
            )
        }
    }

    /**
     * This method handles the questionnaire instance creation action
     */
    private fun executeCreateQuestionnaireCase() {
        val viewModel = (this.receiver as QuestionnaireInstancesViewModel)
        val questionnaireUuid = this.argument as String
        val navGraphCallback = HomeNavigationCallback(this.extra as NavGraphCallback)
        // The tag is derived from the stored user key only while it is null, then reused. Setting
        // it before launchTask means it is already set when the task is started.
        if (viewModel.userTag == null) {
            viewModel.userTag =
                Utils.sha256Hex(viewModel.settingsManager.getUserName())
        }
        viewModel.launchTask(
            CreateQuestionnaireInstance(viewModel, questionnaireUuid)::invoke,
            QuestionnaireInstanceResultHandler(viewModel, navGraphCallback)::invoke
        )
    }

    /**
     * This method adds an other input to the element's answer, resets its single
     * selection, stores the answer and then invokes the extra callback
     */
    @Suppress("UNCHECKED_CAST")
    private fun executeOtherInputCaseAction() {
        val viewModel = this.receiver as QuestionnaireViewModel
        val element = this.argument as QuestionnaireElementUiData
        val onDone = this.extra as () -> Unit
        // Without a stored answer nothing is changed or saved, but onDone still runs.
        val answer = viewModel.findAnswer(element.questionId)
        if (answer != null) {
            answer.addOtherInput()
            // The other input is added before the single selection is reset with -1 and an empty
            // text. The answer is stored only after both changes.
            answer.setSingleSelection(-1L, "")
            viewModel.updateAnswer(answer)
        }
        onDone.invoke()
    }
}

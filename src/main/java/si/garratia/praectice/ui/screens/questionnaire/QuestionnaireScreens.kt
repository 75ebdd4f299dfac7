/*
 * Compose screens for the questionnaire flow: the list of questionnaires, the entries of one
 * questionnaire, and a single entry answered step by step. Each route screen uses the view model
 * it is given, or else one from Hilt, and starts its loading in a LaunchedEffect keyed on that
 * view model and its argument. Each screen renders through ScreenContent, whose error button and
 * error close call back into the view model. For one entry, QuestionnaireContent chooses between
 * the intro, the privacy consent and the questions from isLocked, currentIndex and showProgress.
 * QuestionLayout puts each of these in a scrolling body above a button bar of fixed height.
 */
package si.garratia.praectice.ui.screens.questionnaire

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import si.garratia.praectice.R
import si.garratia.praectice.ui.components.AppButton
import si.garratia.praectice.ui.components.TopAppBar
import si.garratia.praectice.ui.screens.ScreenContent
import si.garratia.praectice.ui.components.questionnaire.QuestionnaireComposable
import si.garratia.praectice.ui.components.questionnaire.QuestionnaireInfo
import si.garratia.praectice.ui.components.questionnaire.QuestionnaireInstance
import si.garratia.praectice.ui.components.questionnaire.QuestionnaireLoadingIndicator
import si.garratia.praectice.ui.components.questionnaire.QuestionnaireAction
import si.garratia.praectice.ui.data.questionnaire.QuestionnaireInstanceUiData
import si.garratia.praectice.ui.data.questionnaire.QuestionnaireUiData
import si.garratia.praectice.ui.navigation.graphs.NavGraphCallback
import si.garratia.praectice.ui.screens.home.HomeNavigateAction
import si.garratia.praectice.viewmodels.questionnaire.QuestionnaireListViewModel
import si.garratia.praectice.viewmodels.questionnaire.QuestionnaireViewModel
import si.garratia.praectice.viewmodels.questionnaire.QuestionnaireInstancesViewModel

/**
 * Route "Questionnaires": the questionnaires for the user's tag.
 */
@Composable
fun QuestionnairesScreen(viewModel: QuestionnaireListViewModel?, navigator: NavGraphCallback) {
    // A view model passed in is used first; null falls back to the Hilt one for this navigation
    // entry.
    val vm = viewModel ?: hiltViewModel<QuestionnaireListViewModel>()
    // Keyed on vm, so the refresh runs once per view model instance and not on each recomposition.
    LaunchedEffect(vm) { QuestionnaireRefreshLambda(vm)(this) }
    Column(modifier = Modifier.fillMaxSize()) {
        // The click lambda is remembered per navigator, and its trailing Unit makes it return Unit
        // whatever the action returns.
        TopAppBar(
            modifier = Modifier.padding(horizontal = 16.dp),
            title = stringResource(id = R.string.questionnaires_title),
            navigationIcon = R.drawable.back_arrow,
            onNavigationIconClicked = remember(navigator) { { HomeNavigateAction(navigator, 8).invoke(); Unit } },
        )
        QuestionnaireList(vm, navigator)
    }
}

/**
 * Pull to refresh reloads; the error dialog's button returns to the list.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QuestionnaireList(viewModel: QuestionnaireListViewModel, navigator: NavGraphCallback) {
    val questionnaires = viewModel.questionnaireList.collectAsState().value
    val isLoading = viewModel.isLoadingFlow.collectAsState().value
    // Remembered per navigator, so each row gets the same callback across recompositions.
    val onOpen = remember(navigator) { NavigateToQuestionnaireInstancesLambda(navigator) }
    // One function, built with selector 1, serves both the error button and the error close; the
    // pull-to-refresh below uses selector 0.
    val dismiss = remember(viewModel) { QuestionnaireActionFunction(viewModel, 1) }
    // Only the error callbacks and navigation are wired here; the success and loading callbacks do
    // nothing.
    ScreenContent(
        uiState = viewModel.screenState.uiState.collectAsState().value,
        onErrorButtonClick = dismiss,
        onSuccessButtonClick = {},
        onSuccessButton1Click = {},
        onSuccessButton2Click = {},
        onLoadingClose = {},
        onErrorClose = dismiss,
        onSuccessClose = {},
        onNavigate = navigator,
    ) {
        // isRefreshing follows isLoadingFlow, so the refresh indicator stays up for as long as the
        // view model reports loading.
        PullToRefreshBox(isRefreshing = isLoading, onRefresh = remember(viewModel) { QuestionnaireActionFunction(viewModel, 0) }) {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // No key is given, so rows are identified by their position in the list.
                items(questionnaires) { QuestionnaireInfo(it, onOpen) }
            }
        }
    }
}

/**
 * Route "QuestionnaireInstances": the user's entries of one questionnaire, newest first.
 */
@Composable
fun QuestionnaireInstancesScreen(viewModel: QuestionnaireInstancesViewModel?, uuid: String, navigator: NavGraphCallback) {
    val vm = viewModel ?: hiltViewModel<QuestionnaireInstancesViewModel>()
    // Empty while the screen is composed again under another entry: nothing to load.
    LaunchedEffect(vm, uuid) { if (uuid.isNotEmpty()) QuestionnaireLoadCoroutine(vm, uuid)(this) }
    QuestionnaireScreenContent(vm, uuid, navigator)
}

/**
 * The entry list takes the height left above a full-width button that creates a new entry.
 */
@Composable
fun QuestionnaireScreenLayout(viewModel: QuestionnaireInstancesViewModel, uuid: String, navigator: NavGraphCallback) {
    val instances = viewModel.instancesFlow.collectAsState().value
    val onOpen = remember(navigator) { NavigateToQuestionnaireLambda(navigator) }
    ScreenContent(
        uiState = viewModel.uiState.collectAsState().value,
        onErrorButtonClick = viewModel::resetUi,
        onSuccessButtonClick = {},
        onSuccessButton1Click = {},
        onSuccessButton2Click = {},
        onLoadingClose = {},
        onErrorClose = viewModel::resetUi,
        onSuccessClose = {},
        onNavigate = navigator,
    ) {
        Column {
            // weight(1f) gives the list all the height the button leaves, which keeps the button
            // pinned at the bottom.
            LazyColumn(modifier = Modifier.weight(1f).fillMaxWidth()) {
                items(instances) { QuestionnaireInstance(it, onOpen) }
            }
            // The remember is keyed on viewModel, uuid and navigator, so a new uuid gets a new
            // action instead of a stale one.
            QuestionnaireButton(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                text = R.string.button_create_new,
                onClick = remember(viewModel, uuid, navigator) { QuestionnaireAction(viewModel, uuid, navigator, 4) }
            )
        }
    }
}

/**
 * Route "Questionnaire": one entry, answered question by question.
 */
@Composable
fun QuestionnaireScreen(viewModel: QuestionnaireViewModel?, instance: QuestionnaireInstanceUiData, navigator: NavGraphCallback) {
    val vm = viewModel ?: hiltViewModel<QuestionnaireViewModel>()
    // Keyed on vm and instance, so opening a different entry runs the initialization again.
    LaunchedEffect(vm, instance) { QuestionnaireInitLambda(vm, instance)(this) }
    // The key is the collected value, so this restarts each time sessionExpired changes.
    LaunchedEffect(vm.sessionExpired.collectAsState().value) { SplashNavigationCoroutine(vm, navigator)(this) }
    val snackbarHostState = remember { SnackbarHostState() }
    val initialized = vm.isInitialized.collectAsState().value
    // This scope belongs to the composition rather than to the effect below, and it is passed
    // along with the snackbar host and context.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Runs again each time isInitialized changes value.
    LaunchedEffect(initialized) { ErrorSnackbarLaunchCoroutine(initialized, scope, snackbarHostState, context, vm)(this) }
    Scaffold(modifier = Modifier.fillMaxSize(), snackbarHost = { SnackbarHost(snackbarHostState) }) { padding ->
        ScreenContent(
            uiState = vm.uiStateFlow.collectAsState().value,
            onErrorButtonClick = vm::resetUi,
            onSuccessButtonClick = {},
            onSuccessButton1Click = {},
            onSuccessButton2Click = {},
            onLoadingClose = {},
            onErrorClose = vm::resetUi,
            onSuccessClose = {},
            onNavigate = navigator,
        ) {
            // The Scaffold's inner padding is applied here, so the content clears the snackbar
            // area.
            Box(modifier = Modifier.padding(padding).fillMaxSize()) {
                QuestionnaireContent(vm, vm.questionnaireState.collectAsState().value, navigator)
            }
        }
    }
}

/**
 * Intro while not started, then the privacy consent, then the questions; a locked (completed)
 * entry goes straight to the questions.
 */
@Composable
fun BoxScope.QuestionnaireContent(viewModel: QuestionnaireViewModel, data: QuestionnaireUiData?, navigator: NavGraphCallback) {
    val isLocked = viewModel.isLocked.collectAsState().value
    val currentIndex = viewModel.currentIndex.collectAsState().value
    val showProgress = viewModel.showProgress.collectAsState().value
    // The checks run in order. With data null the loader shows. Unlocked at index -1 gives the
    // intro. Unlocked with showProgress false gives the consent. Anything else, including any
    // locked entry, gives the question. E.g. unlocked, index 0, showProgress true gives the
    // question.
    if (data == null) {
        QuestionnaireLoadingIndicator(0L, 0)
    } else if (!isLocked && currentIndex == -1) {
        QuestionnaireIntro(data, viewModel)
    } else if (!isLocked && !showProgress) {
        PrivacyConsent(data.privacyConsent, data.privacyConsentUrl, viewModel)
    } else {
        // currentElement is collected only in this branch, so the other branches do not recompose
        // on its changes.
        val element = viewModel.currentElement.collectAsState().value
        QuestionLayout(
            content = QuestionnaireComposable(isLocked, element, viewModel),
            bottomBar = { QuestionnaireBottomBar(viewModel, isLocked, element, currentIndex, navigator)(this) }
        )
    }
}

/**
 * The intro shows the name in bold and the description; its bar uses BottomButtonContent with
 * selector 0, while the consent uses 1.
 */
@Composable
fun QuestionnaireIntro(data: QuestionnaireUiData, viewModel: QuestionnaireViewModel) {
    QuestionLayout(
        content = {
            Text(text = data.name, fontWeight = FontWeight.Bold)
            Text(text = data.description, modifier = Modifier.padding(top = 8.dp))
        },
        bottomBar = { BottomButtonContent(viewModel, 0)(this) }
    )
}

/**
 * The consent text is followed by its URL shown as plain text.
 */
@Composable
fun PrivacyConsent(privacyConsent: String, privacyConsentUrl: String, viewModel: QuestionnaireViewModel) {
    QuestionLayout(
        content = {
            Text(text = privacyConsent)
            Text(text = privacyConsentUrl, modifier = Modifier.padding(top = 8.dp))
        },
        bottomBar = { BottomButtonContent(viewModel, 1)(this) }
    )
}

/**
 * Scrolling content above a bar of buttons.
 */
@Composable
fun QuestionLayout(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
    bottomBar: @Composable BoxScope.() -> Unit
) {
    // The body's weight(1f) takes whatever height the fixed 72dp bar leaves.
    Column(modifier = modifier.fillMaxSize()) {
        // verticalScroll comes before padding, so the 16dp padding scrolls with the content.
        Column(
            modifier = Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
            content = content
        )
        // The 8dp padding sits inside the 72dp height, which leaves 56dp for the buttons.
        Box(modifier = Modifier.fillMaxWidth().height(72.dp).padding(8.dp), content = bottomBar)
    }
}

/**
 * text is a string resource id, passed straight to AppButton.
 */
@Composable
fun QuestionnaireButton(modifier: Modifier, text: Int, onClick: () -> Unit, enabled: Boolean = true) {
    AppButton(modifier = modifier, text = text, enabled = enabled, onButtonClicked = onClick)
}

/**
 * Back, Skip (optional questions) and Next, which on the last question posts and completes.
 */
@Composable
fun QuestionFooter(
    modifier: Modifier,
    isFirstQuestion: Boolean,
    isLastQuestion: Boolean,
    isNextEnabled: Boolean,
    isSkipEnabled: Boolean,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    onSkip: () -> Unit,
) {
    // Back always shows and Skip only when isSkipEnabled; each has weight(1f), so the row splits
    // into two or three equal widths.
    Row(modifier = modifier) {
        TextButton(onClick = onPrevious, modifier = Modifier.weight(1f)) { Text(text = stringResource(R.string.button_back)) }
        if (isSkipEnabled) {
            TextButton(onClick = onSkip, modifier = Modifier.weight(1f)) { Text(text = stringResource(R.string.button_skip)) }
        }
        // The label reads Finish on the last question and Next otherwise, and the button is
        // disabled while isNextEnabled is false.
        QuestionnaireButton(
            modifier = Modifier.weight(1f),
            text = if (isLastQuestion) R.string.button_finish else R.string.button_next,
            onClick = onNext,
            enabled = isNextEnabled
        )
    }
}

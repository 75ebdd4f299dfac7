/*
 * Compose screens for the sign-in flow: a splash that routes onward, a login form and a
 * registration form. LoginScreen and RegisterScreen collect their view model's uiState and pass it
 * to ScreenContent, together with reset and close handlers and a lambda that draws the form. Each
 * form reads user name and password from view-model flows and writes every edit back through
 * loginInput or registerInput. Submit buttons send the values read in the latest composition to
 * loginUser or registerUser. Moving between graphs goes through the NavGraphCallback passed down
 * by the caller.
 */
package si.garratia.praectice.ui.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import si.garratia.praectice.R
import si.garratia.praectice.ui.components.AppButton
import si.garratia.praectice.ui.components.DefaultSpacer
import si.garratia.praectice.ui.components.InputTextField
import si.garratia.praectice.ui.components.TopAppBar
import si.garratia.praectice.ui.components.VerticalSpacer
import si.garratia.praectice.ui.navigation.graphs.Graphs
import si.garratia.praectice.ui.navigation.graphs.NavGraphCallback
import si.garratia.praectice.ui.theme.dimensions
import si.garratia.praectice.ui.theme.itemMargin
import si.garratia.praectice.ui.theme.textMargin
import si.garratia.praectice.viewmodels.SplashViewModel
import si.garratia.praectice.viewmodels.login.LoginViewModel
import si.garratia.praectice.viewmodels.register.RegisterViewModel

/**
 * Typed as an extension lambda on BoxScope so it can call align, which means it can only be
 * invoked inside a Box content block, as LogoHeader does.
 */
val loadingIndicator: @Composable BoxScope.() -> Unit = {
    CircularProgressIndicator(modifier = Modifier.align(Alignment.BottomCenter))
}

/**
 * Lays out the login button above two bold text links. Only the login button and the new-user link
 * forward to the callbacks the caller supplies.
 */
@Composable
fun AuthButtons(
    modifier: Modifier = Modifier,
    onLoginClick: () -> Unit,
    onNewUserClick: () -> Unit,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AppButton(
            modifier = Modifier.fillMaxWidth(),
            text = R.string.button_login,
            onButtonClicked = onLoginClick,
        )
        DefaultSpacer()
        Text(
            text = stringResource(R.string.forgot_password),
            modifier =
                Modifier
                    .clip(CircleShape)
                    .clickable { }
                    .padding(dimensions.itemMargin()),
            style = TextStyle(color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight.Bold),
        )
        VerticalSpacer(dimensions.textMargin())
        // The modifier order matters here. clip comes before clickable so the ripple is bounded by
        // the circle. padding comes after clickable, so the padded area is part of the touch
        // target.
        Text(
            text = stringResource(R.string.new_user),
            modifier =
                Modifier
                    .clip(CircleShape)
                    .clickable {
                        onNewUserClick()
                    }
                    .padding(dimensions.itemMargin()),
            style = TextStyle(color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight.Bold),
        )
    }
}

@Composable
fun LoginScreen(
    loginViewModel: LoginViewModel = hiltViewModel(),
    navigator: NavGraphCallback,
) {
    // The by delegate reads the collected State, so any new uiState emission recomposes this
    // screen with the new status.
    val status by loginViewModel.screenState.uiState.collectAsState()
    // The error button, error close and success close all route to resetState, and the loading
    // close routes to loadingClose. The trailing lambda supplies the form that ScreenContent
    // draws.
    ScreenContent(
        status,
        onErrorButtonClick = loginViewModel::resetState,
        {},
        {},
        {},
        onLoadingClose = loginViewModel::loadingClose,
        onErrorClose = loginViewModel::resetState,
        onSuccessClose = loginViewModel::resetState,
        navigator,
    ) {
        LoginContent(loginViewModel, navigator)
    }
}

@Composable
fun RegisterScreen(
    registerViewModel: RegisterViewModel = hiltViewModel(),
    navigator: NavGraphCallback,
) {
    val status by registerViewModel.screenState.uiState.collectAsState()
    // This mirrors LoginScreen, with the register view model's handlers and RegisterContent as the
    // content.
    ScreenContent(
        status,
        onErrorButtonClick = registerViewModel::resetState,
        {},
        {},
        {},
        onLoadingClose = registerViewModel::loadingClose,
        onErrorClose = registerViewModel::resetState,
        onSuccessClose = registerViewModel::resetState,
        navigator,
    ) {
        RegisterContent(registerViewModel, navigator)
    }
}

@Composable
fun RegisterContent(
    registerViewModel: RegisterViewModel,
    navigator: NavGraphCallback,
) {
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // imePadding sits before verticalScroll, so the scroll viewport shrinks when the keyboard
    // opens and the fields can still be scrolled into view. The login layout has no scroll.
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(dimensions.textMargin())
                .imePadding()
                .statusBarsPadding()
                .verticalScroll(rememberScrollState())
                // Tapping outside the fields clears focus and hides the keyboard.
                .pointerInput(Unit) {
                    // tryAwaitRelease suspends until the finger lifts or the gesture is cancelled,
                    // so focus is cleared only after the press ends. The Unit key keeps the
                    // detector from restarting on recomposition.
                    detectTapGestures(
                        onPress = {
                            tryAwaitRelease()
                            focusManager.clearFocus()
                            keyboardController?.hide()
                        },
                    )
                },
    ) {
        // Reading .value here recomposes the Box content on every keystroke. The register button's
        // lambda therefore always captures the values from the latest composition.
        val userName = registerViewModel.registerUserName.collectAsState().value
        val password = registerViewModel.registerPassword.collectAsState().value
        Column(
            modifier = Modifier.align(Alignment.TopCenter),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The back arrow calls the navigator with only the third argument set to true. Compare
            // the login screen's new-user link, which passes a graph name with false in that slot.
            TopAppBar(
                title = stringResource(R.string.register_title),
                navigationIcon = R.drawable.back_arrow,
                onNavigationIconClicked = { navigator(null, null, true, null) },
            )
            DefaultSpacer()
            // User-name edits pass the text positionally, while password edits use the named
            // password argument. This shows that registerInput gives its other parameter a default
            // value.
            InputTextField(
                value = userName,
                label = R.string.user_name,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next,
                isPassword = false,
                onValueChange = {
                    registerViewModel.registerInput(it)
                },
            )
            DefaultSpacer()
            // ImeAction.Next is used here even on the last field, whereas the login password field
            // uses Done.
            InputTextField(
                value = password,
                label = R.string.password,
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Next,
                isPassword = true,
                onValueChange = {
                    registerViewModel.registerInput(password = it)
                },
            )
            VerticalSpacer(dimensions.textMargin())
        }
        // Box stacks its children, so this bottom column and the top column share one area. They
        // are kept apart only by their alignments.
        Column(
            modifier =
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = dimensions.itemMargin()),
        ) {
            VerticalSpacer(dimensions.textMargin())
            AppButton(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(bottom = dimensions.itemMargin()),
                text = R.string.button_register,
                onButtonClicked = {
                    registerViewModel.registerUser(userName, password)
                },
            )
        }
    }
}

/**
 * This fills the available space, centres the logo and pins the shared loading indicator to the
 * bottom centre of the same Box.
 */
@Composable
fun LogoHeader() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(id = R.drawable.praectice_logo),
            contentDescription = "",
            modifier = Modifier.align(Alignment.Center),
        )
        loadingIndicator()
    }
}

@Composable
fun LoginContent(
    loginViewModel: LoginViewModel,
    navigator: NavGraphCallback,
) {
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    Box(
        Modifier
            .fillMaxSize()
            .padding(dimensions.textMargin())
            .imePadding()
            .statusBarsPadding()
            // Tapping outside the fields clears focus and hides the keyboard.
            .pointerInput(Unit) {
                detectTapGestures(
                    onPress = {
                        tryAwaitRelease()
                        focusManager.clearFocus()
                        keyboardController?.hide()
                    },
                )
            },
    ) {
        // This column has no align modifier, so it sits at the Box's default top-start position.
        // Its children are centred across the column's own width.
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            TopAppBar(title = stringResource(R.string.login_title))
            VerticalSpacer(dimensions.textMargin())

            Image(
                painter = painterResource(id = R.drawable.praectice_logo),
                contentDescription = "",
            )
            VerticalSpacer(dimensions.textMargin())
        }
        // The inputs and buttons are pinned to the bottom, and imePadding on the parent lifts them
        // above the keyboard when it opens.
        Column(
            modifier =
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = dimensions.itemMargin()),
        ) {
            // These flows are collected inside this column, so a change in the user name or
            // password recomposes only this block of the login layout.
            val userName = loginViewModel.loginUserName.collectAsState().value
            InputTextField(
                value = userName,
                label = R.string.user_name,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next,
                isPassword = false,
                onValueChange = {
                    loginViewModel.loginInput(it)
                },
            )
            DefaultSpacer()
            // The password field ends the form with ImeAction.Done, whereas the user-name field
            // uses Next.
            val password = loginViewModel.loginPassword.collectAsState().value
            InputTextField(
                value = password,
                label = R.string.password,
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done,
                isPassword = true,
                onValueChange = {
                    loginViewModel.loginInput(password = it)
                },
            )
            DefaultSpacer()
            // The new-user link navigates by passing the enum constant's name as the graph string,
            // with false in the third argument.
            AuthButtons(
                onLoginClick = {
                    loginViewModel.loginUser(userName, password)
                },
                onNewUserClick = {
                    navigator(Graphs.REGISTER_GRAPH.name, null, false, null)
                },
            )
        }
    }
}

/**
 * This shows the logo with a spinner while a delayed check decides where to go. It then reports
 * the result to onNavigate as a Boolean.
 */
@Composable
fun SplashScreen(
    viewModel: SplashViewModel = hiltViewModel(),
    onNavigate: (Boolean) -> Unit,
) {
    // launchDelayedCallback is called on this remembered scope, so the job it starts is tied to a
    // scope that is cancelled when SplashScreen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Keyed on Unit, so the check runs once each time this route enters composition, not on every
    // recomposition. After two seconds the logged-in flag picks Home (true) or Login (false).
    LaunchedEffect(key1 = Unit, block = {
        coroutineScope.launchDelayedCallback(onNavigate, viewModel)
    })

    // The empty handler swallows back presses, so the user cannot leave the splash before the
    // check has chosen a route.
    BackHandler(enabled = true) {}
    // This is the same logo-and-spinner header defined above. It stays on screen until onNavigate
    // moves the user away.
    LogoHeader()
}

/*
 * Stateless Compose wrappers for buttons, text fields, spacers, a title bar, loading states and
 * dialogs. Several of them take string resource ids and resolve them inside with stringResource.
 * The dialogs are built from AppButton and the spacers defined here, so a change to those reaches
 * every dialog. Only InputTextField keeps state of its own. Each dialog shows only while its
 * caller keeps composing it, so the callbacks must update the caller's state to close it.
 */
package si.garratia.praectice.ui.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import si.garratia.praectice.R
import si.garratia.praectice.ui.theme.AppColors
import si.garratia.praectice.ui.theme.dimensions

// The building blocks that every screen shares.

/** The app's button: a filled button with a border, showing the string [text]. */
@Composable
fun AppButton(
    modifier: Modifier = Modifier,
    containerColor: Color = MaterialTheme.colorScheme.primary,
    contentColor: Color = MaterialTheme.colorScheme.onPrimary,
    borderColor: Color = Color.Transparent,
    @StringRes text: Int,
    enabled: Boolean = true,
    width: Dp = 1.dp,
    onButtonClicked: () -> Unit,
) {
    // The width parameter sets the border's thickness, not the button's size; with the default
    // transparent borderColor, that 1.dp border is drawn but cannot be seen.
    Button(
        onClick = onButtonClicked,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(containerColor = containerColor, contentColor = contentColor),
        border = BorderStroke(width, borderColor),
    ) {
        // stringResource looks the id up at composition time, so a value that is not a string
        // resource throws Resources.NotFoundException here.
        Text(text = stringResource(text), textAlign = TextAlign.Center)
    }
}

/**
 * A one-line text field with [label]. A password field hides its text until the eye icon is
 * tapped.
 */
@Composable
fun InputTextField(
    value: String,
    @StringRes label: Int,
    modifier: Modifier = Modifier,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Default,
    isPassword: Boolean = false,
    enabled: Boolean = true,
    onValueChange: (String) -> Unit,
) {
    // This uses remember, not rememberSaveable, so the text is hidden again after a configuration
    // change or when the field leaves composition.
    var shown by remember { mutableStateOf(false) }
    // fillMaxWidth comes after the caller's modifier, so a width the caller sets first bounds the
    // field, and the field fills that width. The text is masked only while isPassword is true and
    // shown is false.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        label = { Text(stringResource(label)) },
        trailingIcon =
            if (isPassword) {
                {
                    // While the text is shown, the icon offers to hide it, and the other way
                    // round; clip comes before clickable, so the tap ripple is round.
                    Icon(
                        painter = painterResource(if (shown) R.drawable.ic_password_hide else R.drawable.ic_password_show),
                        contentDescription = "",
                        modifier = Modifier.clip(CircleShape).clickable { shown = !shown },
                        tint = Color(AppColors.colorSurfaceTint.toULong()),
                    )
                }
            } else {
                // Non-password fields pass null, so no trailing slot is laid out at all.
                null
            },
        visualTransformation = if (isPassword && !shown) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
        singleLine = true,
    )
}

/**
 * This sets only a height, so inside a Row it adds no horizontal space.
 */
@Composable
fun VerticalSpacer(height: Dp) {
    Spacer(Modifier.height(height))
}

/**
 * This sets only a width, so inside a Column it adds no vertical space.
 */
@Composable
fun HorizontalSpacer(width: Dp) {
    Spacer(Modifier.width(width))
}

/** The gap between two items of a column. */
@Composable
fun DefaultSpacer() {
    // dimensions.small is a plain number turned into dp here, so changing it in the theme changes
    // every default gap at once.
    Spacer(Modifier.height(dimensions.small.dp))
}

/**
 * The title bar: [title] placed by [alignment], with an optional icon on each side that calls its
 * callback when tapped.
 */
@Composable
fun TopAppBar(
    modifier: Modifier = Modifier,
    title: String,
    fontWeight: FontWeight = FontWeight.Bold,
    color: Color = Color.Black,
    alignment: Alignment = Alignment.Center,
    @DrawableRes navigationIcon: Int? = null,
    @DrawableRes actionIcon: Int? = null,
    onNavigationIconClicked: (() -> Unit)? = null,
    onActionIconClicked: (() -> Unit)? = null,
) {
    // Box stacks its children without reserving room for each, so a long title can run under the
    // icons; later children draw on top.
    Box(modifier = modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        // The icon appears whenever navigationIcon is set; with a null callback, a tap still shows
        // a ripple but does nothing.
        if (navigationIcon != null) {
            // The icon is pinned to the start edge and clipped to a circle before clickable, so
            // the tap ripple is round.
            Icon(
                painter = painterResource(navigationIcon),
                contentDescription = "",
                modifier = Modifier.align(Alignment.CenterStart).clip(CircleShape).clickable { onNavigationIconClicked?.invoke() },
                tint = color,
            )
        }
        // The title is placed by alignment, which defaults to the centre; CenterStart would put it
        // under a navigation icon.
        Text(
            text = title,
            modifier = Modifier.align(alignment),
            color = color,
            fontSize = 20.sp,
            fontWeight = fontWeight,
        )
        if (actionIcon != null) {
            Icon(
                painter = painterResource(actionIcon),
                contentDescription = "",
                modifier = Modifier.align(Alignment.CenterEnd).clip(CircleShape).clickable { onActionIconClicked?.invoke() },
                tint = color,
            )
        }
    }
}

/** A card without a click action, for content that only shows. */
@Composable
fun CardItemNoClick(content: @Composable ColumnScope.() -> Unit) {
    // Card hands content a ColumnScope, so children stack vertically; the card always spans the
    // full width.
    Card(modifier = Modifier.fillMaxWidth(), content = content)
}

/** A progress indicator while [isLoading], else [content]; [isFullScreen] centres it on the whole area. */
@Composable
fun LoadingContent(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    isFullScreen: Boolean = true,
    color: Color = MaterialTheme.colorScheme.primary,
    content: @Composable BoxScope.() -> Unit,
) {
    // The animation is keyed on isLoading, so each flip animates between the indicator and the
    // content, and both show briefly during the transition; the empty label only names the
    // animation for tooling.
    AnimatedContent(targetState = isLoading, label = "") { loading ->
        if (loading) {
            // The caller's modifier is kept in both branches; this branch adds a fill so the
            // indicator is centred in the whole area or across the width.
            Column(
                modifier = modifier.then(if (isFullScreen) Modifier.fillMaxSize() else Modifier.fillMaxWidth()),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                CircularProgressIndicator(color = color)
            }
        } else {
            // Here the modifier is used alone, so the content sizes itself unless the caller's
            // modifier fills.
            Box(modifier = modifier, content = content)
        }
    }
}

/** The text shown in place of an empty list. */
@Composable
fun EmptyStateText(
    color: Color = Color.DarkGray,
    @StringRes text: Int = R.string.no_data,
) {
    Box(modifier = Modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.Center) {
        Text(
            text = stringResource(text),
            color = color,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}

/** A progress dialog; [text] (a string resource, 0 for none) shows under the indicator. */
@Composable
fun LoadingDialog(
    @StringRes text: Int,
    onDismiss: () -> Unit,
) {
    // onDismiss runs on a back press or a tap outside; the dialog stays until the caller stops
    // composing it.
    Dialog(onDismissRequest = onDismiss) {
        Card {
            Column(modifier = Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                CircularProgressIndicator()
                // stringResource would throw for 0, so this check is what lets callers pass 0.
                if (text != 0) {
                    VerticalSpacer(16.dp)
                    Text(stringResource(text))
                }
            }
        }
    }
}

/** Shows [errorText]; its one button calls [onButtonClick], a dismiss calls [onDismiss]. */
@Composable
fun ErrorDialog(
    errorText: String,
    @StringRes buttonText: Int,
    onButtonClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The button calls only onButtonClick, not onDismiss, so the caller must close the dialog in
    // both callbacks.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { AppButton(text = buttonText, onButtonClicked = onButtonClick) },
        text = { Text(errorText) },
    )
}

/** Shows [successText] under an optional [title]; one button. */
@Composable
fun SuccessDialog(
    title: String?,
    successText: String,
    @StringRes buttonText: Int,
    onButtonClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // A null title gives AlertDialog no title slot, so no space is left for one.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { AppButton(text = buttonText, onButtonClicked = onButtonClick) },
        title = title?.let { { Text(it) } },
        text = { Text(successText) },
    )
}

/** Shows [text] with two buttons; each gets [data] back. */
@Composable
fun TwoButtonDialog(
    text: String,
    @StringRes button1Text: Int,
    @StringRes button2Text: Int,
    data: Any?,
    onButton1Click: (Any?) -> Unit,
    onButton2Click: (Any?) -> Unit,
) {
    // The empty dismiss handler ignores back presses and outside taps, so only a button can lead
    // to closing. Handing data back lets one dialog serve whichever item opened it.
    AlertDialog(
        onDismissRequest = {},
        confirmButton = { AppButton(text = button1Text, onButtonClicked = { onButton1Click(data) }) },
        dismissButton = { AppButton(text = button2Text, onButtonClicked = { onButton2Click(data) }) },
        text = { Text(text) },
    )
}

/** Asks [text] with Cancel ([onDismiss]) and OK ([onConfirm]) side by side. */
@Composable
fun ConfirmationDialog(
    text: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    properties: DialogProperties = DialogProperties(),
) {
    // properties lets the caller change how the dialog is dismissed, such as turning off outside
    // taps, which would otherwise call onDismiss.
    Dialog(onDismissRequest = onDismiss, properties = properties) {
        Card {
            Column(modifier = Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(text = text, color = Color.DarkGray, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                VerticalSpacer(16.dp)
                // Cancel sits on the left and OK on the right, both 100.dp wide with an 8.dp gap,
                // so long button texts wrap rather than widen the row.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    AppButton(modifier = Modifier.width(100.dp), text = R.string.button_cancel, onButtonClicked = onDismiss)
                    HorizontalSpacer(8.dp)
                    AppButton(modifier = Modifier.width(100.dp), text = R.string.button_ok, onButtonClicked = onConfirm)
                }
            }
        }
    }
}

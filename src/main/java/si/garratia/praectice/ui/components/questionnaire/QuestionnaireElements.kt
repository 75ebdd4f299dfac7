/*
 * Renders one questionnaire question and the input its answer type needs. QuestionnaireElement
 * looks up the question's AnswerUiData in QuestionnaireViewModel and routes to a text field, a
 * switch, date and time dialogs, location content, radio buttons, a dropdown or checkboxes. Text
 * inputs write through the answer's setters and call updateNextEnabled directly. Switches,
 * selections, the date-time dialogs and the other button go through small helper objects that
 * receive the view model or a refresh callback. Controls read their values back from the answer's
 * flows with collectAsState; only the dropdown keeps its own picked item.
 */
package si.garratia.praectice.ui.components.questionnaire

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.rememberPermissionState
import si.garratia.praectice.R
import si.garratia.praectice.ui.components.InputTextField
import si.garratia.praectice.ui.data.questionnaire.QListItemUiData
import si.garratia.praectice.ui.data.questionnaire.QuestionnaireElementUiData
import si.garratia.praectice.ui.data.questionnaire.answer.AnswerUiData
import si.garratia.praectice.ui.data.questionnaire.types.AnswerType
import si.garratia.praectice.ui.data.questionnaire.types.VariableType
import si.garratia.praectice.ui.screens.questionnaire.AnswerSelectionHandler
import si.garratia.praectice.viewmodels.questionnaire.QuestionnaireViewModel

/**
 * The question of [element] with the input its answer type asks for.
 */
@Composable
fun QuestionnaireElement(locked: Boolean, element: QuestionnaireElementUiData, viewModel: QuestionnaireViewModel) {
    val enabled = !locked
    // With no answer for the question id, the composable returns before drawing anything, so not
    // even the question text appears.
    val answer = viewModel.findAnswer(element.questionId) ?: return
    // "Question 2 of 5", empty while the questionnaire hides its progress.
    val progress = viewModel.progressText.collectAsState().value
    if (progress.isNotEmpty()) Text(text = progress, modifier = Modifier.padding(bottom = 8.dp))
    element.section?.let { Text(text = it.sectionName, fontWeight = FontWeight.Bold) }
    Text(text = element.questionText, fontWeight = FontWeight.Bold, modifier = Modifier.padding(vertical = 8.dp))
    if (element.questionDescription.isNotEmpty()) Text(text = element.questionDescription)
    when (element.answerType) {
        // A question without an answer type shows only its texts.
        AnswerType.None -> {}
        // Plain input picks its control by the variable's type. Every type other than Boolean,
        // DateTime and Gps falls through to a text field, whose keyboard is text or decimal
        // according to isTextKeyboard.
        AnswerType.Input -> when (element.variable.variableType) {
            VariableType.Boolean -> BooleanAnswer(enabled, answer, viewModel)
            VariableType.DateTime -> DateTimeAnswer(enabled, answer, viewModel)
            // The location content is given locked rather than enabled, and is invoked with the
            // Box's scope as receiver.
            VariableType.Gps -> Box { LocationAnswerContent(locked, answer, viewModel).invoke(this) }
            else -> AnswerTextField(
                enabled = enabled,
                value = answer.input.collectAsState().value,
                keyboardType = if (element.variable.isTextKeyboard()) KeyboardType.Text else KeyboardType.Decimal,
                onValueChange = { answer.setInput(it); viewModel.updateNextEnabled(answer) }
            )
        }
        AnswerType.SingleSelection, AnswerType.SingleSelectionOrOtherInput -> {
            // The single selection is a pair; its first part is compared with each item's id to
            // mark the chosen radio button.
            val selected = answer.singleSelection.collectAsState().value
            // Remembered per answer and view model, so recompositions reuse one handler. This
            // branch builds it with 1; the multi-choice branch builds it with 0.
            val handler = remember(answer, viewModel) { AnswerSelectionHandler(answer, viewModel, 1) }
            // More than LIST_DROPDOWN_MIN items switch to a dropdown: a list of six items shows
            // radio buttons, a list of seven shows a menu.
            if (element.list.listItems.size > LIST_DROPDOWN_MIN) {
                // A pick from the menu, like a radio button tap, hands the item's id and value to
                // the handler with true and then clears the other input. A listed choice and other
                // text therefore never stand together.
                QuestionnaireDropdown(
                    element.list.listName,
                    element.list.listItems,
                    enabled,
                    { handler(true, it.id, it.valueString); answer.clearOtherInput() }
                )
            } else {
                element.list.listItems.forEach { item ->
                    SelectableRow(item.displayStr) {
                        RadioButton(selected = selected.first == item.id, enabled = enabled, onClick = {
                            handler(true, item.id, item.valueString); answer.clearOtherInput()
                        })
                    }
                }
            }
            // The other input sits below the list and appears only for the or-other variant.
            if (element.answerType == AnswerType.SingleSelectionOrOtherInput) OtherInput(enabled, element, answer, viewModel)
        }
        AnswerType.MultiSelection, AnswerType.MultiSelectionAndOtherInput -> {
            // The multi selection is a list of pairs; an item is checked when any pair's first
            // part equals its id.
            val selected = answer.multiSelection.collectAsState().value
            val handler = remember(answer, viewModel) { AnswerSelectionHandler(answer, viewModel, 0) }
            element.list.listItems.forEach { item ->
                val checked = selected.any { it.first == item.id }
                SelectableRow(item.displayStr) {
                    // The handler gets the checkbox's new state, so unchecking passes false.
                    // Unlike the single choice, ticking leaves the other input as it is.
                    Checkbox(checked = checked, enabled = enabled, onCheckedChange = { handler(it, item.id, item.valueString) })
                }
            }
            if (element.answerType == AnswerType.MultiSelectionAndOtherInput) OtherInput(enabled, element, answer, viewModel)
        }
    }
}

/**
 * Lists of up to this many items render as radio buttons; longer ones use QuestionnaireDropdown.
 */
private const val LIST_DROPDOWN_MIN = 6

@Composable
private fun SelectableRow(text: String, control: @Composable () -> Unit) {
    // The control comes before its label, and both are centred vertically.
    Row(verticalAlignment = Alignment.CenterVertically) {
        control()
        Text(text = text)
    }
}

@Composable
fun AnswerTextField(enabled: Boolean, value: String, keyboardType: KeyboardType, onValueChange: (String) -> Unit) {
    // The label is always R.string.answer; callers choose only the keyboard and the change
    // handler.
    InputTextField(keyboardType = keyboardType, label = R.string.answer, value = value, enabled = enabled, onValueChange = onValueChange)
}

/**
 * "Other" answer: a text field once the other input is active, else an option that activates it.
 */
@Composable
private fun OtherInput(enabled: Boolean, element: QuestionnaireElementUiData, answer: AnswerUiData, viewModel: QuestionnaireViewModel) {
    // A null other input means the option has not been activated. Any non-null value, even an
    // empty string, shows the text field.
    val other = answer.otherInput.collectAsState().value
    if (other == null) {
        // The action is built with code 5 from the view model, the element and a callback that
        // refreshes the next button, and is remembered per view model and element.
        TextButton(
            enabled = enabled,
            onClick = remember(viewModel, element) { QuestionnaireAction(viewModel, element, { viewModel.updateNextEnabled(answer) }, 5) }
        ) { Text(text = stringResource(R.string.other_answer)) }
    } else {
        // Each edit goes straight into the answer's other input and then recomputes whether the
        // questionnaire may move on.
        AnswerTextField(
            enabled = enabled,
            value = other,
            keyboardType = if (element.variable.isTextKeyboard()) KeyboardType.Text else KeyboardType.Decimal,
            onValueChange = { answer.setOtherInput(it); viewModel.updateNextEnabled(answer) }
        )
    }
}

@Composable
fun BooleanAnswer(enabled: Boolean, answer: AnswerUiData, viewModel: QuestionnaireViewModel) {
    // The boolean is held as text: only exactly "true" turns the switch on, and an empty or any
    // other string shows it off. Toggling writes "true" or "false" through BoolInputCallback.
    val value = answer.boolInput.collectAsState().value
    val onChange = remember(answer, viewModel) { BoolInputCallback(answer, viewModel) }
    Switch(checked = value == "true", enabled = enabled, onCheckedChange = { onChange(it.toString()) })
}

/**
 * Date picked in a date dialog, then the time in a time dialog; shown as text in UTC.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DateTimeAnswer(enabled: Boolean, answer: AnswerUiData, viewModel: QuestionnaireViewModel) {
    val timestamp = answer.dateTimeTimestamp.collectAsState().value
    val dateText = remember { mutableStateOf("") }
    // Keyed on the timestamp, so DateTextUpdater runs again whenever the answer's timestamp
    // changes. Until it first fills dateText, the button has no text.
    LaunchedEffect(timestamp) { DateTextUpdater(timestamp, dateText) }
    val showDate = remember { mutableStateOf(false) }
    val showTime = remember { mutableStateOf(false) }
    // Carries the date dialog's result to the time dialog. Confirming with no date picked stores
    // 0L and still opens the time dialog.
    val dayStart = remember { mutableStateOf(0L) }
    TextButton(enabled = enabled, onClick = { showDate.value = true }) { Text(text = dateText.value) }
    // Dismissing the date dialog closes it without opening the time dialog. The picker's selected
    // millis are the start of the chosen day in UTC.
    if (showDate.value) {
        // Created inside the if, so the picker state is dropped when the dialog closes and each
        // opening starts without a selection.
        val dateState = rememberDatePickerState()
        DatePickerDialog(
            onDismissRequest = { showDate.value = false },
            confirmButton = {
                TextButton(onClick = {
                    dayStart.value = dateState.selectedDateMillis ?: 0L
                    showDate.value = false
                    showTime.value = true
                }) { Text(text = stringResource(android.R.string.ok)) }
            }
        ) { DatePicker(state = dateState) }
    }
    if (showTime.value) {
        val timeState = rememberTimePickerState()
        // The time picker is shown inside a DatePickerDialog, which supplies the dialog frame and
        // the confirm button.
        DatePickerDialog(
            onDismissRequest = { showTime.value = false },
            confirmButton = {
                TextButton(onClick = { TimeSelectionAction(dayStart.value, timeState, answer, { viewModel.updateNextEnabled(answer) }, showTime).invoke() }) {
                    Text(text = stringResource(android.R.string.ok))
                }
            }
        ) { TimePicker(state = timeState, modifier = Modifier.padding(16.dp)) }
    }
}

/**
 * Single choice from a long list, picked from a menu.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QuestionnaireDropdown(title: String?, options: List<QListItemUiData>, enabled: Boolean, onChange: (QListItemUiData) -> Unit) {
    // Both states are local: the field starts empty in each new composition and shows only items
    // picked here, not the answer's stored selection.
    val expanded = remember { mutableStateOf(false) }
    val selected = remember { mutableStateOf<QListItemUiData?>(null) }
    // While disabled, expand requests are ignored, so the menu cannot open.
    ExposedDropdownMenuBox(expanded = expanded.value, onExpandedChange = { if (enabled) expanded.value = it }) {
        // A read-only anchor for the menu; its label falls back to the select-option string when
        // title is null.
        OutlinedTextField(
            value = selected.value?.displayStr ?: "",
            onValueChange = {},
            readOnly = true,
            enabled = enabled,
            label = { Text(text = title ?: stringResource(R.string.select_option)) },
            placeholder = { Text(text = stringResource(R.string.select_option)) },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value) },
            modifier = Modifier.menuAnchor(MenuAnchorType.PrimaryNotEditable).fillMaxWidth()
        )
        ExposedDropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
            // A pick stores the item, closes the menu and only then reports the item through
            // onChange.
            options.forEach { option ->
                DropdownMenuItem(text = { Text(text = option.displayStr) }, onClick = {
                    selected.value = option
                    expanded.value = false
                    onChange(option)
                })
            }
        }
    }
}

/**
 * Permission state for fine location, remembered by the permissions library across recompositions.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun rememberLocationPermissionState(): PermissionState =
    rememberPermissionState(android.Manifest.permission.ACCESS_FINE_LOCATION)

/**
 * While [visible], a grey veil lies over the content, which stays readable but shows as inactive.
 */
fun Modifier.loadingPlaceholder(visible: Boolean): Modifier =
    if (visible) drawWithContent { drawContent(); drawRect(Color.LightGray.copy(alpha = 0.5f)) } else this

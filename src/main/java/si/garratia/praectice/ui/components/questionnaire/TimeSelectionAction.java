/*
 * Confirms a time pick in a fixed order. It reads hour and minute from the picker and adds them to
 * the given day start. It then stores the sum on the answer, closes the dialog and runs onConfirm.
 */
package si.garratia.praectice.ui.components.questionnaire;

import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import si.garratia.praectice.ui.data.questionnaire.answer.AnswerUiData;

public final class TimeSelectionAction implements Function0<Unit> {
    public final long dayStartMillis;
    public final TimePickerState timePickerState;
    public final AnswerUiData answer;
    public final Function0<Unit> onConfirm;
    public final MutableState<Boolean> showDialog;

    public TimeSelectionAction(long dayStartMillis, TimePickerState timePickerState, AnswerUiData answer, Function0<Unit> onConfirm, MutableState<Boolean> showDialog) {
        this.dayStartMillis = dayStartMillis;
        this.timePickerState = timePickerState;
        this.answer = answer;
        this.onConfirm = onConfirm;
        this.showDialog = showDialog;
    }

    @Override
    public final Unit invoke() {
        int hour = this.timePickerState.getHour();
        int minute = this.timePickerState.getMinute();
        // Both products use long constants, so they cannot overflow int; a pick of 14:30 adds
        // 50,400,000 + 1,800,000 = 52,200,000 ms to dayStartMillis.
        long timestamp = (minute * 60000L) + (hour * 3600000L) + this.dayStartMillis;
        this.answer.setDateAndTimeTimestamp(Long.valueOf(timestamp));
        this.showDialog.setValue(Boolean.FALSE);
        // onConfirm runs last, after the answer already holds the new timestamp and the dialog
        // flag is false.
        this.onConfirm.invoke();
        return Unit.INSTANCE;
    }
}

package si.garratia.praectice.ui.components.questionnaire;

import androidx.compose.material3.v3;
import androidx.compose.material3.w3;
import androidx.compose.runtime.Z;

import kotlin.v;
import si.garratia.praectice.ui.data.questionnaire.answer.AnswerUiData;

/**
 * Confirm handler for the time dialog. It writes the answer first, then closes the dialog, then
 * calls onConfirm, so onConfirm already sees the new timestamp.
 */
public final class TimeSelectionAction implements kotlin.jvm.functions.a {
    public final long $dayStartMillis;
    public final v3 $timePickerState;
    public final AnswerUiData $answer;
    public final kotlin.jvm.functions.a $onConfirm;
    public final Z $showDialog;

    public TimeSelectionAction(long dayStartMillis, w3 timePickerState, AnswerUiData answer, kotlin.jvm.functions.a onConfirm, Z showDialog) {
        this.$dayStartMillis = dayStartMillis;
        this.$timePickerState = timePickerState;
        this.$answer = answer;
        this.$onConfirm = onConfirm;
        this.$showDialog = showDialog;
    }

    @Override
    public final Object invoke() {
        int hour = this.$timePickerState.f();
        int minute = this.$timePickerState.g();
        // Long multipliers keep the sum in long. For 14:30: 14×3,600,000 + 30×60,000 = 52,200,000
        // ms past dayStartMillis.
        long timestamp = (minute * 60000L) + (hour * 3600000L) + this.$dayStartMillis;
        this.$answer.setDateAndTimeTimestamp(Long.valueOf(timestamp));
        this.$showDialog.setValue(Boolean.FALSE);
        this.$onConfirm.invoke();
        return v.a;
    }
}

package si.garratia.praectice.ui.screens.questionnaire;

import si.garratia.praectice.ui.data.questionnaire.types.AnswerType;

/**
 * Maps AnswerType ordinals to switch case indices.
 */
public abstract class AnswerTypeMapping {
    public static final int[] $SwitchMap$si$inova$praectice$ui$data$questionnaire$types$AnswerType;

    static {
        // Sized to the enum, with values starting at 1, so an unmapped slot stays 0.
        int[] is = new int[AnswerType.values().length];
        // A constant missing at run time is skipped instead of failing class initialization.
        try {
            is[AnswerType.None.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[AnswerType.Input.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[AnswerType.SingleSelection.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[AnswerType.SingleSelectionOrOtherInput.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[AnswerType.MultiSelection.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[AnswerType.MultiSelectionAndOtherInput.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$si$inova$praectice$ui$data$questionnaire$types$AnswerType = is;
    }
}

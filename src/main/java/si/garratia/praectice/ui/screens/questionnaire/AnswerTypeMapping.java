/*
 * Builds once, in its static initializer, an int table indexed by AnswerType ordinal. The six
 * listed constants get the numbers 1 to 6 in the order written here, and every other slot keeps
 * Java's default of 0. The finished table is published only after all slots are filled.
 */
package si.garratia.praectice.ui.screens.questionnaire;

import si.garratia.praectice.ui.data.questionnaire.types.AnswerType;

/**
 * Maps AnswerType ordinals to switch case indices.
 */
public abstract class AnswerTypeMapping {
    public static final int[] $SwitchMap$si$inova$praectice$ui$data$questionnaire$types$AnswerType;

    static {
        // Sizing from values().length makes every ordinal a valid index, and any constant without
        // an entry below reads as 0.
        int[] switchMap = new int[AnswerType.values().length];
        try {
            switchMap[AnswerType.None.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[AnswerType.Input.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[AnswerType.SingleSelection.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[AnswerType.SingleSelectionOrOtherInput.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[AnswerType.MultiSelection.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[AnswerType.MultiSelectionAndOtherInput.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$si$inova$praectice$ui$data$questionnaire$types$AnswerType = switchMap;
    }
}

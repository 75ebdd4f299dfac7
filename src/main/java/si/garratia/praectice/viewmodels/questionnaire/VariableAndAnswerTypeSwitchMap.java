/*
 * Builds two static tables, each filled once in the static initializer, that turn a VariableType
 * or AnswerType constant into a small case number by indexing with its ordinal. Code that switches
 * on these enums can read table[value.ordinal()] and branch on the number. The case numbers stay
 * fixed even if the enum constants are reordered. Constants that are not listed map to 0.
 */
package si.garratia.praectice.viewmodels.questionnaire;

import si.garratia.praectice.ui.data.questionnaire.types.AnswerType;
import si.garratia.praectice.ui.data.questionnaire.types.VariableType;

/**
 * Ordinal lookup tables used when switching over {@link VariableType} and {@link AnswerType}.
 */
public abstract class VariableAndAnswerTypeSwitchMap {
    /**
     * Indexed by VariableType ordinal: Text gives 1, and so on up to Image, which gives 12. Any
     * other constant gives 0.
     */
    public static final int[] $SwitchMap$si$inova$praectice$ui$data$questionnaire$types$VariableType;
    /**
     * Indexed by AnswerType ordinal: Input gives 1, and so on up to None, which gives 6. Others
     * give 0.
     */
    public static final int[] $SwitchMap$si$inova$praectice$ui$data$questionnaire$types$AnswerType;

    static {
        // Sized from values(), so every ordinal of the loaded enum is a valid index. Java
        // zero-fills the array, which is the result for unlisted constants.
        int[] variableTypes = new int[VariableType.values().length];
        // Each assignment has its own try, so a constant missing from the loaded enum is skipped
        // without stopping the rest of the table or class initialization.
        try {
            variableTypes[VariableType.Text.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            variableTypes[VariableType.Integer.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            variableTypes[VariableType.Numeric.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            variableTypes[VariableType.Boolean.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            variableTypes[VariableType.DateTime.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            variableTypes[VariableType.Gps.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            variableTypes[VariableType.TextArray.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            variableTypes[VariableType.IntegerArray.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            variableTypes[VariableType.NumericArray.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            variableTypes[VariableType.None.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            variableTypes[VariableType.Geometry.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            variableTypes[VariableType.Image.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$si$inova$praectice$ui$data$questionnaire$types$VariableType = variableTypes;
        // Same pattern for AnswerType; for example, SingleSelection maps to 2 whatever its ordinal
        // is.
        int[] answerTypes = new int[AnswerType.values().length];
        try {
            answerTypes[AnswerType.Input.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            answerTypes[AnswerType.SingleSelection.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            answerTypes[AnswerType.SingleSelectionOrOtherInput.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            answerTypes[AnswerType.MultiSelection.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            answerTypes[AnswerType.MultiSelectionAndOtherInput.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            answerTypes[AnswerType.None.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$si$inova$praectice$ui$data$questionnaire$types$AnswerType = answerTypes;
    }
}

/*
 * Holds one static table that turns a VariableType ordinal into a case number, for switches that
 * handle None plus the text, integer and numeric kinds and their arrays.
 */
package si.garratia.praectice.viewmodels.questionnaire;

import si.garratia.praectice.ui.data.questionnaire.types.VariableType;

/**
 * Ordinal lookup table used when switching over {@link VariableType}.
 */
public abstract class VariableTypeSwitchMap {
    /**
     * None gives 1, Text 2, TextArray 3, Integer 4, IntegerArray 5, Numeric 6 and NumericArray 7;
     * every other constant stays 0.
     */
    public static final int[] $SwitchMap$si$inova$praectice$ui$data$questionnaire$types$VariableType;

    static {
        int[] variableTypes = new int[VariableType.values().length];
        // A constant absent from the loaded enum raises NoSuchFieldError here and is left out.
        try {
            variableTypes[VariableType.None.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            variableTypes[VariableType.Text.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            variableTypes[VariableType.TextArray.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            variableTypes[VariableType.Integer.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            variableTypes[VariableType.IntegerArray.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            variableTypes[VariableType.Numeric.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            variableTypes[VariableType.NumericArray.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$si$inova$praectice$ui$data$questionnaire$types$VariableType = variableTypes;
    }
}

/*
 * Fills, once at class initialisation, an array that maps each VariableType ordinal to a fixed
 * case number from 1 to 4. For example, the entry at VariableType.Numeric.ordinal() reads 3.
 */
package si.garratia.praectice.utils;

import si.garratia.praectice.ui.data.questionnaire.types.VariableType;

public abstract class VariableTypeSwitchMap {
    public static final int[] $SwitchMap$si$inova$praectice$ui$data$questionnaire$types$VariableType;

    static {
        int[] variableTypeSwitchMap = new int[VariableType.values().length];
        // A NoSuchFieldError for one constant leaves that slot at 0 without stopping the others.
        try {
            variableTypeSwitchMap[VariableType.Integer.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            variableTypeSwitchMap[VariableType.IntegerArray.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            variableTypeSwitchMap[VariableType.Numeric.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            variableTypeSwitchMap[VariableType.NumericArray.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$si$inova$praectice$ui$data$questionnaire$types$VariableType = variableTypeSwitchMap;
    }
}

/*
 * Builds, once at class initialisation, an array that maps each FarmType ordinal to a fixed case
 * number from 1 to 10. Code can therefore branch on these stable numbers whatever the enum's
 * declaration order. For example, the entry at FarmType.Pond.ordinal() reads 4.
 */
package si.garratia.praectice.utils;

import si.garratia.praectice.ui.data.FarmType;

public abstract class FarmTypeSwitchMap {
    public static final int[] $SwitchMap$si$inova$praectice$ui$data$FarmType;

    static {
        // The array is sized from values(), so every ordinal has a slot, and any constant not
        // listed below stays 0.
        int[] farmTypeSwitchMap = new int[FarmType.values().length];
        // Each entry sits in its own try block, so a constant missing from the runtime FarmType
        // leaves only its slot at 0 and the rest still fill.
        try {
            farmTypeSwitchMap[FarmType.Generic.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            farmTypeSwitchMap[FarmType.Farm.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            farmTypeSwitchMap[FarmType.Field.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            farmTypeSwitchMap[FarmType.Pond.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            farmTypeSwitchMap[FarmType.Water.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            farmTypeSwitchMap[FarmType.Sewage.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            farmTypeSwitchMap[FarmType.SolarStation.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            farmTypeSwitchMap[FarmType.WeatherStation.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            farmTypeSwitchMap[FarmType.MBR.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            farmTypeSwitchMap[FarmType.Unknown.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after all entries are written.
        $SwitchMap$si$inova$praectice$ui$data$FarmType = farmTypeSwitchMap;
    }
}

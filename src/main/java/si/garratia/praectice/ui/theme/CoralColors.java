package si.garratia.praectice.ui.theme;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Same values as SunsetColors, EmberColors and DuneColors; surface is AppColors.colorScrim.
 */
public abstract class CoralColors {
    public static final long
            base = ColorKt.Color(4278190080L),
            accent = ColorKt.Color(4294961979L),
            container = ColorKt.Color(0xFF444444L),
            surface = AppColors.colorScrim;
}

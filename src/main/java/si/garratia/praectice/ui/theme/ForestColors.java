package si.garratia.praectice.ui.theme;

import androidx.compose.ui.graphics.ColorKt;

/**
 * surface reuses AppColors.colorScrim, so reading it initialises AppColors first.
 */
public abstract class ForestColors {
    public static final long
            base = ColorKt.Color(4278190080L),
            accent = ColorKt.Color(1724121027),
            container = ColorKt.Color(0xFF444444L),
            surface = AppColors.colorScrim;
}

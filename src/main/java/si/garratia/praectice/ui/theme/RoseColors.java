package si.garratia.praectice.ui.theme;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Like SunsetColors except accent; surface still follows AppColors.colorScrim.
 */
public abstract class RoseColors {
    public static final long
            base = ColorKt.Color(4278190080L),
            accent = ColorKt.Color(4294926907L),
            container = ColorKt.Color(0xFF444444L),
            surface = AppColors.colorScrim;
}

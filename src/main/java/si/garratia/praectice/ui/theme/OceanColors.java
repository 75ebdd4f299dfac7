package si.garratia.praectice.ui.theme;

import androidx.compose.ui.graphics.ColorKt;

/**
 * container equals base; surface reuses AppColors.colorScrim, so AppColors initialises first.
 */
public abstract class OceanColors {
    public static final long
            base = ColorKt.Color(0xFF444444L),
            accent = ColorKt.Color(3429262950L),
            container = base,
            surface = AppColors.colorScrim;
}

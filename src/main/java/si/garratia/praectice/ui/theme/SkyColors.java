package si.garratia.praectice.ui.theme;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Same values as OceanColors; container equals base, surface is AppColors.colorScrim.
 */
public abstract class SkyColors {
    public static final long
            base = ColorKt.Color(0xFF444444L),
            accent = ColorKt.Color(3429262950L),
            container = base,
            surface = AppColors.colorScrim;
}

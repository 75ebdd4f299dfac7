package si.garratia.praectice.ui.theme;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Shares base, container and surface with ForestColors; only accent differs.
 */
public abstract class IndigoColors {
    public static final long
            base = ColorKt.Color(4278190080L),
            accent = ColorKt.Color(4282122183L),
            container = ColorKt.Color(0xFF444444L),
            surface = AppColors.colorScrim;
}

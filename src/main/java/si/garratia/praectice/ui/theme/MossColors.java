package si.garratia.praectice.ui.theme;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Shares base, container and surface with ForestColors; accent is its own.
 */
public abstract class MossColors {
    public static final long
            base = ColorKt.Color(4278190080L),
            accent = ColorKt.Color(4289003323L),
            container = ColorKt.Color(0xFF444444L), surface = AppColors.colorScrim;
}

/*
 * Defines four palette longs; accent is built through w.c, unlike the w.d used for base.
 */
package si.garratia.praectice.ui.theme;

import androidx.compose.ui.graphics.r;
import androidx.compose.ui.graphics.w;

public abstract class ForestColors {
    public static final long
            base = w.d(4278190080L),
            accent = w.c(1724121027),
            container = r.b_2,
            surface = AppColors.colorScrim;
}

/*
 * Defines four palette longs; surface reuses AppColors.colorScrim, so reading it first initialises
 * AppColors.
 */
package si.garratia.praectice.ui.theme;

import androidx.compose.ui.graphics.r;
import androidx.compose.ui.graphics.w;

public abstract class DuneColors {
    public static final long
            base = w.d(4278190080L),
            accent = w.d(4294961979L),
            container = r.b_2,
            surface = AppColors.colorScrim;
}

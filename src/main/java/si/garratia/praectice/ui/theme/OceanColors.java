/*
 * Defines four palette longs; container repeats base, which must stay declared above it.
 */
package si.garratia.praectice.ui.theme;

import androidx.compose.ui.graphics.r;
import androidx.compose.ui.graphics.w;

public abstract class OceanColors {
    public static final long
            base = r.b_2,
            accent = w.d(3429262950L),
            container = base,
            surface = AppColors.colorScrim;
}

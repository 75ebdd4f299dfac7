package si.garratia.praectice.ui.theme;

import androidx.compose.ui.graphics.r;
import androidx.compose.ui.graphics.w;

public abstract class AppColors {
    /**
     * colorNone is an int zero, unlike the long colour values below.
     */
    public static final int colorNone = 0;

    static {
        // Colours that are computed but not stored
        w.d(4291869951L);
        w.d(4291609308L);
        w.d(4293900488L);
    }

    /**
     * Fields initialise in textual order: colorContainer copies colorError, and colorScrim is
     * derived from colorContainer with 0.60f, so keep each below its source.
     */
    public static final long
            colorPrimary = w.d(4284895396L),
            colorPrimaryVariant = w.d(4284636017L),
            colorSecondary = w.d(4286403168L),
            colorError = w.d(4279591334L),
            colorOnPrimary = w.d(4286763220L),
            colorSurfaceTint = r.c,
            colorOnSurface = r.b_2,
            colorOutline = w.d(2162680044L),
            colorHighlight = r.f,
            colorInverse = w.d(4290959965L),
            colorContainer = colorError,
            colorDivider = w.d(4284921343L),
            colorMuted = w.d(4282798943L),
            colorShadow = w.c(1162301235),
            colorOnBackground = colorOnSurface,
            colorOverlay = w.c(1028499967),
            colorScrim = r.b(0.60f, colorContainer),
            colorOnSecondary = w.d(3863299919L),
            colorSuccess = w.d(4289977087L),
            colorWarning = w.d(4284309346L);

    static {
        // Colours that are computed but not stored
        w.c(867425023);
        w.d(4286482587L);
    }
}

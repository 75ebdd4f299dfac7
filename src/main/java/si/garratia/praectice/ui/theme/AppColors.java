package si.garratia.praectice.ui.theme;

import androidx.compose.ui.graphics.ColorKt;

public abstract class AppColors {
    /**
     * colorNone is an int zero, unlike the long colour values below.
     */
    public static final int colorNone = 0;

    static {
        // Colours that are computed but not stored
        ColorKt.Color(4291869951L);
        ColorKt.Color(4291609308L);
        ColorKt.Color(4293900488L);
    }

    /**
     * Fields initialise in textual order: colorContainer copies colorError, so keep it below its
     * source. colorScrim is colorContainer at 0.60 alpha (0x99).
     */
    public static final long
            colorPrimary = ColorKt.Color(4284895396L),
            colorPrimaryVariant = ColorKt.Color(4284636017L),
            colorSecondary = ColorKt.Color(4286403168L),
            colorError = ColorKt.Color(4279591334L),
            colorOnPrimary = ColorKt.Color(4286763220L),
            colorSurfaceTint = ColorKt.Color(0xFF888888L),
            colorOnSurface = ColorKt.Color(0xFF444444L),
            colorOutline = ColorKt.Color(2162680044L),
            colorHighlight = ColorKt.Color(0xFFFF0000L),
            colorInverse = ColorKt.Color(4290959965L),
            colorContainer = colorError,
            colorDivider = ColorKt.Color(4284921343L),
            colorMuted = ColorKt.Color(4282798943L),
            colorShadow = ColorKt.Color(1162301235),
            colorOnBackground = colorOnSurface,
            colorOverlay = ColorKt.Color(1028499967),
            colorScrim = ColorKt.Color(0x991561A6L),
            colorOnSecondary = ColorKt.Color(3863299919L),
            colorSuccess = ColorKt.Color(4289977087L),
            colorWarning = ColorKt.Color(4284309346L);

    static {
        // Colours that are computed but not stored
        ColorKt.Color(867425023);
        ColorKt.Color(4286482587L);
    }
}

/*
 * Defines the calendar's design tokens as static constants: color roles, shapes, fonts, sizes and
 * a few raw long colors. Many tokens alias earlier ones, so the static block assigns them in
 * dependency order and several visual roles end up sharing one source value.
 */
package si.garratia.praectice.ui.components.calendar.custom;

public abstract class CalendarTokens {
    /**
     * Initialized at its declaration, ahead of the static block, as the only token that block does
     * not set.
     */
    public static final ColorRole containerColor = ColorRole.Surface;
    public static final float containerWidth;
    public static final ShapeToken dateContainerShape;
    public static final TypographyToken dateLabelTextFont;
    public static final ColorRole selectedDateContainerColor;
    public static final ColorRole selectedDateLabelTextColor;
    public static final float dateContainerHeight;
    public static final float dateContainerWidth;
    public static final ColorRole todayContainerOutlineColor;
    public static final float todayContainerOutlineWidth;
    public static final ColorRole todayLabelTextColor;
    public static final ColorRole dateLabelTextColor;
    public static final ColorRole weekdaysLabelTextColor;
    public static final ColorRole headerSupportingTextColor;
    public static final TypographyToken weekdaysLabelTextFont;
    public static final ColorRole rangeContainerColor;
    public static final ColorRole rangeLabelTextColor;
    public static final float headerContainerHeight;
    public static final TypographyToken headerSupportingTextFont;
    public static final ColorRole monthSubheadColor;
    public static final TypographyToken monthSubheadFont;
    public static final ColorRole yearLabelTextColor;
    public static final TypographyToken yearLabelTextFont;
    public static final ColorRole currentYearLabelTextColor;
    public static final ColorRole selectedYearLabelTextColor;
    public static final ColorRole disabledYearLabelTextColor;
    public static final long fallbackColor;
    public static final long neutralColor;
    public static final long accentColor;
    public static final long outlineColor;

    static {
        // Forces BaseTokens initialization.
        int baseTokensStable = BaseTokens.$stable;
        ShapeToken containerShape = ShapeToken.CornerExtraLarge;
        containerWidth = (float) 360.0;
        dateContainerShape = ShapeToken.CornerFull;
        dateLabelTextFont = TypographyToken.LabelSmall;
        selectedDateContainerColor = ColorRole.Primary;
        selectedDateLabelTextColor = ColorRole.OnPrimary;
        dateContainerHeight = (float) 40.0;
        // Width copies height, so both are 40.0 and the date cell is square by these tokens.
        dateContainerWidth = dateContainerHeight;
        // Each alias reads a field assigned above it; moving an assignment below its reader makes
        // the compiler reject the read of an unassigned blank final.
        todayContainerOutlineColor = selectedDateContainerColor;
        todayContainerOutlineWidth = (float) 1.0;
        // Trace: todayLabelTextColor equals todayContainerOutlineColor equals
        // selectedDateContainerColor equals Primary, and currentYearLabelTextColor later copies it
        // too.
        todayLabelTextColor = todayContainerOutlineColor;
        dateLabelTextColor = ColorRole.OnSurface;
        weekdaysLabelTextColor = ColorRole.OnSurfaceVariant;
        headerSupportingTextColor = weekdaysLabelTextColor;
        // The font chain weekdaysLabelTextFont, headerSupportingTextFont, monthSubheadFont and
        // yearLabelTextFont all resolve to LabelSmall.
        weekdaysLabelTextFont = dateLabelTextFont;
        rangeContainerColor = ColorRole.SecondaryContainer;
        rangeLabelTextColor = ColorRole.OnSecondaryContainer;
        headerContainerHeight = (float) 128.0;
        headerSupportingTextFont = weekdaysLabelTextFont;
        monthSubheadColor = headerSupportingTextColor;
        monthSubheadFont = headerSupportingTextFont;
        yearLabelTextColor = dateLabelTextColor;
        yearLabelTextFont = monthSubheadFont;
        currentYearLabelTextColor = todayLabelTextColor;
        selectedYearLabelTextColor = selectedDateLabelTextColor;
        // Resolves through monthSubheadColor, headerSupportingTextColor and weekdaysLabelTextColor
        // to OnSurfaceVariant.
        disabledYearLabelTextColor = monthSubheadColor;
        fallbackColor = androidx.compose.ui.graphics.r.h_2;
        neutralColor = androidx.compose.ui.graphics.r.e;
        // Reading ThemeColors.accent runs ThemeColors' static initialization if it has not run
        // yet.
        accentColor = si.garratia.praectice.ui.theme.ThemeColors.accent;
        outlineColor = neutralColor;
    }
}

/*
 * Builds three int tables at class load, one per token enum, that turn a constant's ordinal into a
 * fixed case number starting at 1. Each table is sized by values().length so every ordinal has a
 * slot, and Java fills new int arrays with 0, so a slot left unset reads 0. Each assignment sits
 * in its own try, so one unresolved constant leaves only its own slot at 0 while the rest of the
 * table still fills. The static block runs once, on first use of the class, and also initializes
 * the three enums.
 */
package si.garratia.praectice.ui.components.calendar.custom;

// Ordinal lookup tables for switches over the token enums.
public abstract class EnumSwitchMaps {
    public static final int[] typographyTokenCases;
    public static final int[] shapeTokenCases;
    public static final int[] colorRoleCases;

    static {
        // Sizing by values().length rather than a fixed count keeps indexing by any ordinal within
        // bounds.
        int[] typographyMap = new int[TypographyToken.values().length];
        try {
            // NoSuchFieldError here means the named constant could not be resolved at runtime; the
            // empty catch keeps the slot at 0 and moves on.
            typographyMap[TypographyToken.DisplayLarge.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            typographyMap[TypographyToken.DisplayMedium.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            typographyMap[TypographyToken.DisplaySmall.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            typographyMap[TypographyToken.HeadlineLarge.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            typographyMap[TypographyToken.HeadlineMedium.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            typographyMap[TypographyToken.HeadlineSmall.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            typographyMap[TypographyToken.TitleLarge.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            typographyMap[TypographyToken.TitleMedium.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            typographyMap[TypographyToken.TitleSmall.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            typographyMap[TypographyToken.BodyLarge.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            typographyMap[TypographyToken.BodyMedium.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            typographyMap[TypographyToken.BodySmall.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            typographyMap[TypographyToken.LabelLarge.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            typographyMap[TypographyToken.LabelMedium.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            // LabelSmall, which CalendarTokens uses for the date, weekday, header, month and year
            // fonts, maps to case 15.
            typographyMap[TypographyToken.LabelSmall.ordinal()] = 15;
        } catch (NoSuchFieldError e) {
        }
        // Assigned to the public field only after all fifteen assignments have run.
        typographyTokenCases = typographyMap;
        int[] shapeMap = new int[ShapeToken.values().length];
        try {
            shapeMap[ShapeToken.CornerExtraLarge.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            shapeMap[ShapeToken.CornerExtraLargeTop.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            shapeMap[ShapeToken.CornerExtraSmall.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            shapeMap[ShapeToken.CornerExtraSmallTop.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            // CornerFull, used for dateContainerShape, gets 5, and CornerExtraLarge above it gets
            // 1.
            shapeMap[ShapeToken.CornerFull.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            shapeMap[ShapeToken.CornerLarge.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            shapeMap[ShapeToken.CornerLargeEnd.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            shapeMap[ShapeToken.CornerLargeTop.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            shapeMap[ShapeToken.CornerMedium.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            shapeMap[ShapeToken.CornerNone.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            shapeMap[ShapeToken.CornerSmall.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        // Eleven shape cases are assigned, 1 through 11.
        shapeTokenCases = shapeMap;
        // ColorRole has 29 constants and all 29 are assigned below, so no slot in this table stays
        // 0 unless a lookup throws.
        int[] colorMap = new int[ColorRole.values().length];
        try {
            // Case numbers do not follow ordinals: ColorRole.Primary has ordinal 19 but case 21.
            colorMap[ColorRole.Background.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            colorMap[ColorRole.Error.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            colorMap[ColorRole.ErrorContainer.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            colorMap[ColorRole.InverseOnSurface.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            colorMap[ColorRole.InversePrimary.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            colorMap[ColorRole.InverseSurface.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            colorMap[ColorRole.OnBackground.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            colorMap[ColorRole.OnError.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            colorMap[ColorRole.OnErrorContainer.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            // OnPrimary, the selected-date label color in CalendarTokens, is case 10.
            colorMap[ColorRole.OnPrimary.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            colorMap[ColorRole.OnPrimaryContainer.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            colorMap[ColorRole.OnSecondary.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            colorMap[ColorRole.OnSecondaryContainer.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            colorMap[ColorRole.OnSurface.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            colorMap[ColorRole.OnSurfaceVariant.ordinal()] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            // SurfaceTint, ordinal 25, takes case 16, so OnTertiary through Surface (ordinals 15
            // to 24) get ordinal plus two, while the entries after Surface return to ordinal plus
            // one.
            colorMap[ColorRole.SurfaceTint.ordinal()] = 16;
        } catch (NoSuchFieldError e) {
        }
        try {
            colorMap[ColorRole.OnTertiary.ordinal()] = 17;
        } catch (NoSuchFieldError e) {
        }
        try {
            colorMap[ColorRole.OnTertiaryContainer.ordinal()] = 18;
        } catch (NoSuchFieldError e) {
        }
        try {
            colorMap[ColorRole.Outline.ordinal()] = 19;
        } catch (NoSuchFieldError e) {
        }
        try {
            colorMap[ColorRole.OutlineVariant.ordinal()] = 20;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Primary, used for selected dates and today's outline in CalendarTokens, fills slot
            // 19 with case 21.
            colorMap[ColorRole.Primary.ordinal()] = 21;
        } catch (NoSuchFieldError e) {
        }
        try {
            colorMap[ColorRole.PrimaryContainer.ordinal()] = 22;
        } catch (NoSuchFieldError e) {
        }
        try {
            colorMap[ColorRole.Scrim.ordinal()] = 23;
        } catch (NoSuchFieldError e) {
        }
        try {
            colorMap[ColorRole.Secondary.ordinal()] = 24;
        } catch (NoSuchFieldError e) {
        }
        try {
            // SecondaryContainer, which CalendarTokens uses for rangeContainerColor, maps to case
            // 25.
            colorMap[ColorRole.SecondaryContainer.ordinal()] = 25;
        } catch (NoSuchFieldError e) {
        }
        try {
            colorMap[ColorRole.Surface.ordinal()] = 26;
        } catch (NoSuchFieldError e) {
        }
        try {
            colorMap[ColorRole.SurfaceVariant.ordinal()] = 27;
        } catch (NoSuchFieldError e) {
        }
        try {
            colorMap[ColorRole.Tertiary.ordinal()] = 28;
        } catch (NoSuchFieldError e) {
        }
        try {
            // TertiaryContainer, the last constant, gets 29, the highest case in any of the three
            // tables.
            colorMap[ColorRole.TertiaryContainer.ordinal()] = 29;
        } catch (NoSuchFieldError e) {
        }
        // Like the other two tables, it is assigned to the public field only after it is fully
        // built.
        colorRoleCases = colorMap;
    }
}

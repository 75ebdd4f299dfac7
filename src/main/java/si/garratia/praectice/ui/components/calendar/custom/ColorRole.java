/*
 * Lists the color roles the tokens refer to. Ordinals follow declaration order, EnumSwitchMaps
 * gives each ordinal its own case number that need not match it, and $ENTRIES is built once from
 * values().
 */
package si.garratia.praectice.ui.components.calendar.custom;

public enum ColorRole {
    Background,
    Error,
    ErrorContainer,
    InverseOnSurface,
    InversePrimary,
    InverseSurface,
    OnBackground,
    OnError,
    OnErrorContainer,
    OnPrimary,
    OnPrimaryContainer,
    OnSecondary,
    OnSecondaryContainer,
    OnSurface,
    OnSurfaceVariant,
    OnTertiary,
    OnTertiaryContainer,
    Outline,
    OutlineVariant,
    Primary,
    PrimaryContainer,
    Scrim,
    Secondary,
    SecondaryContainer,
    Surface,
    SurfaceTint,
    SurfaceVariant,
    Tertiary,
    TertiaryContainer;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.q.r(values());
}

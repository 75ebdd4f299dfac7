package si.garratia.praectice.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import si.garratia.praectice.ui.sizes.ScreenDimensions

val PrimaryColor = Color(AppColors.colorPrimary.toULong())
val SecondaryColor = Color(AppColors.colorPrimaryVariant.toULong())
val TertiaryColor = Color(AppColors.colorSecondary.toULong())

val CalendarBackgroundColor = Color.White
val CalendarHeaderColor = PrimaryColor
val CalendarTextColor = Color.DarkGray
val CalendarAccentColor = TertiaryColor

/** The sizes of the current screen, set by AppTheme.AppThemeContent. */
val dimensions: ScreenDimensions
    get() = AppTheme.dimensions

/** The space around a small item, such as a tappable text. */
fun ScreenDimensions.itemMargin(): Dp = small.dp

/** The space around a screen's content and between its blocks. */
fun ScreenDimensions.textMargin(): Dp = medium.dp

// The spacing names the screens read, each one step of the scale.
val ScreenDimensions.screenPadding: Dp get() = medium.dp
val ScreenDimensions.horizontalPadding: Dp get() = medium.dp
val ScreenDimensions.verticalPadding: Dp get() = small.dp
val ScreenDimensions.contentPadding: Dp get() = medium.dp
val ScreenDimensions.buttonPadding: Dp get() = medium.dp
val ScreenDimensions.calendarHeight: Dp get() = maxWidth.dp

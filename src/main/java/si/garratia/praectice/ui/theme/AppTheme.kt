/*
 * Holds the app's theme state. The color scheme is a fixed light scheme built from the primary,
 * secondary and tertiary colors. The dimension set is chosen from the screen width by
 * AppThemeContent before it applies MaterialTheme.
 */
package si.garratia.praectice.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import si.garratia.praectice.ui.sizes.CompactSizes
import si.garratia.praectice.ui.sizes.DefaultSizes
import si.garratia.praectice.ui.sizes.ScreenDimensions

object AppTheme {
    lateinit var dimensions: ScreenDimensions

    val colorScheme: ColorScheme = lightColorScheme(
        primary = PrimaryColor,
        secondary = SecondaryColor,
        tertiary = TertiaryColor
    )

    /**
     * Reassigns dimensions on every run from the current configuration; for example, a width of
     * 360 dp selects CompactSizes and 361 dp selects DefaultSizes.
     */
    @Composable
    fun AppThemeContent(
        darkTheme: Boolean,
        content: @Composable () -> Unit
    ) {
        // Narrow screens use the compact dimension set
        dimensions = if (LocalConfiguration.current.screenWidthDp <= 360) {
            CompactSizes.INSTANCE
        } else {
            DefaultSizes.INSTANCE
        }
        MaterialTheme(
            colorScheme = colorScheme,
            typography = AppTypography.typography,
            content = content
        )
    }
}

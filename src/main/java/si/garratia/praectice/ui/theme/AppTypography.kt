/*
 * Holds the app's Material 3 Typography, built once when the object is first used.
 */
package si.garratia.praectice.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object AppTypography {
    @JvmField
    val typography: Typography

    init {
        val textStyle = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                letterSpacing = 0.5.sp,
                lineHeight = 24.sp)

        // Only bodyLarge is set (16sp, weight Normal, 24sp line height); every other style keeps
        // the Material 3 default.
        typography = Typography(bodyLarge = textStyle)

    }
}

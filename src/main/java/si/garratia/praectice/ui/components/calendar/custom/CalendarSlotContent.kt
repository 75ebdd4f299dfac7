/*
 * Wraps calendar content in one of several layouts, chosen by the slot number given at
 * construction. Invoking the instance as a composable renders the content inside that layout. The
 * style-applying slot builds a second instance to reuse the bottom-aligned layout, so both go
 * through one layout path.
 */
package si.garratia.praectice.ui.components.calendar.custom

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// Slot 0 fills the width, slot 1 applies the title text style around slot 2
internal class CalendarSlotContent(
    private val content: @Composable () -> Unit,
    private val slot: Int
) {

    @Composable
    operator fun invoke() {
        // Any slot other than 0 or 1, including negative numbers, falls through to the
        // bottom-start box.
        when (slot) {
            0 -> {
                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterStart) {
                    content()
                }
            }

            1 -> {
                ProvideTextStyle(MaterialTheme.typography.textStyleFor(CalendarTokens.headerSupportingTextFont)) {
                    CalendarSlotContent(content, 2)()
                }
            }

            else -> {
                Box(contentAlignment = Alignment.BottomStart) {
                    content()
                }
            }
        }
    }
}

/*
 * Fill and stroke colors for an element in its normal and selected states.
 */
package si.garratia.praectice.ui.data

import androidx.compose.ui.graphics.Color

data class ColorData(
    val fillColor: Color,
    val strokeColor: Color,
    val selectedFillColor: Color,
    val selectedStrokeColor: Color
)

package si.garratia.praectice.ui.components.custom

import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * The chart's value axis labels: the value followed by the measured property's unit.
 */
class UnitValueFormatter(private val unit: String) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = "$value $unit"
}

// Stand-in for MPAndroidChart's value formatters (see ../Charting.kt).
@file:JvmName("Formatters")

package com.github.mikephil.charting.formatter

import com.github.mikephil.charting.components.AxisBase
import kotlin.math.roundToInt

open class ValueFormatter {
    open fun getFormattedValue(value: Float): String = value.toString()

    open fun getAxisLabel(value: Float, axis: AxisBase?): String = getFormattedValue(value)
}

/** Labels an axis with the text at each whole index; others get none. */
class IndexAxisValueFormatter(private val values: Array<String>) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = values.getOrNull(value.roundToInt()) ?: ""
}

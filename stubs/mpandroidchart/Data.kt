// Stand-in for MPAndroidChart's chart data (see Charting.kt).
@file:JvmName("Data")

package com.github.mikephil.charting.data

import android.graphics.Color
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.Utils

open class Entry(var x: Float, var y: Float)

class LineDataSet(yVals: List<Entry>?, val label: String) : ILineDataSet {
    enum class Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    val entries: List<Entry> = yVals ?: ArrayList()
    var color = Color.rgb(140, 234, 255)
    var highLightColor = Color.rgb(255, 187, 115)
    var mode = Mode.LINEAR
    var cubicIntensity = 0.2f
    var fillColor = Color.rgb(140, 234, 255)
    var fillAlpha = 85
    var axisDependency = YAxis.AxisDependency.LEFT
    var valueTextSize = 17f
        set(value) {
            field = Utils.convertDpToPixel(value)
        }
    var lineWidth = 2.5f
        set(value) {
            // This stub converts any width as given, unlike MPAndroidChart, which first clamps it
            // to between 0 and 10 before converting it to pixels.
            field = Utils.convertDpToPixel(value)
        }
    private var drawValues = true
    private var drawFilled = false
    private var drawCircles = true

    override val xMin get() = entries.minOfOrNull { it.x } ?: 0f
    override val xMax get() = entries.maxOfOrNull { it.x } ?: 0f
    override val yMin get() = entries.minOfOrNull { it.y } ?: 0f
    override val yMax get() = entries.maxOfOrNull { it.y } ?: 0f

    fun setDrawValues(enabled: Boolean) {
        drawValues = enabled
    }

    fun setDrawFilled(enabled: Boolean) {
        drawFilled = enabled
    }

    fun setDrawCircles(enabled: Boolean) {
        drawCircles = enabled
    }
}

class LineData(val dataSets: List<ILineDataSet>) {
    val xMin get() = dataSets.minOfOrNull { it.xMin } ?: 0f
    val xMax get() = dataSets.maxOfOrNull { it.xMax } ?: 0f
    val yMin get() = dataSets.minOfOrNull { it.yMin } ?: 0f
    val yMax get() = dataSets.maxOfOrNull { it.yMax } ?: 0f
}

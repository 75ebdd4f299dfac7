// Stand-in for MPAndroidChart's chart components (see Charting.kt).
@file:JvmName("Components")

package com.github.mikephil.charting.components

import android.graphics.Color
import android.graphics.DashPathEffect
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.formatter.ValueFormatter

abstract class ComponentBase {
    var isEnabled = true
    var textColor = Color.BLACK
    var textSize = 10f
}

abstract class AxisBase : ComponentBase() {
    var gridColor = Color.GRAY
    var gridDashPathEffect: DashPathEffect? = null
        private set
    var granularity = 1f
    var labelCount = 6
    var valueFormatter: ValueFormatter = ValueFormatter()
    private var customMinimum: Float? = null
    private var customMaximum: Float? = null

    /**
     * Unless set, axisMinimum and axisMaximum read 0f in this stub, unlike MPAndroidChart, which
     * returns the bound worked out from the chart's data; min and max give that here.
     */
    var axisMinimum: Float
        get() = customMinimum ?: 0f
        set(value) {
            customMinimum = value
        }

    var axisMaximum: Float
        get() = customMaximum ?: 0f
        set(value) {
            customMaximum = value
        }

    fun setGridDashedLine(effect: DashPathEffect) {
        gridDashPathEffect = effect
    }

    /** The lowest value shown: the set minimum, else the data's. */
    fun min(data: LineData?): Float = customMinimum ?: data?.yMin ?: 0f

    /** The highest value shown: the set maximum, else the data's (never below the minimum). */
    fun max(data: LineData?): Float {
        val max = customMaximum ?: data?.yMax ?: 1f
        return if (max > min(data)) max else min(data) + 1f
    }
}

class XAxis : AxisBase() {
    enum class XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    var position = XAxisPosition.TOP
    private var avoidFirstLastClipping = false

    fun setAvoidFirstLastClipping(enabled: Boolean) {
        avoidFirstLastClipping = enabled
    }
}

class YAxis(val axisDependency: AxisDependency) : AxisBase() {
    enum class AxisDependency { LEFT, RIGHT }
}

class Legend : ComponentBase()

class Description : ComponentBase()

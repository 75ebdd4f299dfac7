// Stand-in for MPAndroidChart's drawing helpers (see ../Charting.kt).
@file:JvmName("ChartUtils")

package com.github.mikephil.charting.utils

import android.content.res.Resources
import android.graphics.RectF

object Utils {
    @JvmStatic
    fun convertDpToPixel(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
}

/** The area the data is drawn in, inside the axis labels. */
class ViewPortHandler {
    val contentRect = RectF()
}

/** Turns chart values into pixels of the content area for the ranges prepared last. */
class Transformer(private val viewPortHandler: ViewPortHandler) {
    private var xMin = 0f
    private var xMax = 1f
    private var yMin = 0f
    private var yMax = 1f

    fun prepare(xMin: Float, xMax: Float, yMin: Float, yMax: Float) {
        this.xMin = xMin
        this.xMax = if (xMax > xMin) xMax else xMin + 1f
        this.yMin = yMin
        this.yMax = if (yMax > yMin) yMax else yMin + 1f
    }

    /** Transforms x, y pairs in place. */
    fun pointValuesToPixel(points: FloatArray) {
        val rect = viewPortHandler.contentRect
        for (i in 0 until points.size - 1 step 2) {
            points[i] = rect.left + (points[i] - xMin) / (xMax - xMin) * rect.width()
            points[i + 1] = rect.bottom - (points[i + 1] - yMin) / (yMax - yMin) * rect.height()
        }
    }
}

// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves:
// the members the observations chart calls, written from its callers. LineChart draws the data
// sets as lines over a value grid and the x labels, and hands its subclasses the content area and
// the value-to-pixel transform of the right axis, as the library does.
@file:JvmName("Charting")

package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.view.View
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

open class LineChart(context: Context) : View(context) {
    val xAxis = XAxis()
    val axisLeft = YAxis(YAxis.AxisDependency.LEFT)
    val axisRight = YAxis(YAxis.AxisDependency.RIGHT)
    val legend = Legend()
    val description = Description()

    protected val mViewPortHandler = ViewPortHandler()
    protected val mRightAxisTransformer = Transformer(mViewPortHandler)
    private val mLeftAxisTransformer = Transformer(mViewPortHandler)

    var data: LineData? = null
        set(value) {
            field = value
            invalidate()
        }

    /**
     * These flags are only stored. Nothing here reads them, so the chart handles no touch, zoom or
     * scaling and draws no grid background or value labels, whereas MPAndroidChart acts on each of
     * them.
     */
    private var drawGridBackground = true
    private var touchEnabled = true
    private var pinchZoom = false
    private var doubleTapToZoom = true
    private var scaleEnabled = true
    private var maxVisibleCount = 100

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setDrawGridBackground(enabled: Boolean) {
        drawGridBackground = enabled
    }

    fun setTouchEnabled(enabled: Boolean) {
        touchEnabled = enabled
    }

    fun setPinchZoom(enabled: Boolean) {
        pinchZoom = enabled
    }

    fun setDoubleTapToZoomEnabled(enabled: Boolean) {
        doubleTapToZoom = enabled
    }

    fun setScaleEnabled(enabled: Boolean) {
        scaleEnabled = enabled
    }

    fun setMaxVisibleValueCount(count: Int) {
        maxVisibleCount = count
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val offset = Utils.convertDpToPixel(10f)
        val labels = Utils.convertDpToPixel(48f)
        // The content area uses fixed insets of 10, 48 and 24 dp, where MPAndroidChart works out
        // its offsets from the axis labels, legend and description.
        mViewPortHandler.contentRect.set(offset, offset, w - labels, h - Utils.convertDpToPixel(24f))
    }

    /**
     * The transforms are set up from the data and the axes before anything is drawn, so a
     * subclass can use them in its own onDraw.
     */
    override fun draw(canvas: Canvas) {
        val lineData = data
        val xMax = maxOf(lineData?.xMax ?: 1f, 1f)
        val xMin = minOf(lineData?.xMin ?: 0f, xAxis.axisMinimum)
        mRightAxisTransformer.prepare(xMin, xMax, axisRight.min(lineData), axisRight.max(lineData))
        mLeftAxisTransformer.prepare(xMin, xMax, axisLeft.min(lineData), axisLeft.max(lineData))
        super.draw(canvas)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val content = mViewPortHandler.contentRect
        val lineData = data ?: return
        paint.textSize = Utils.convertDpToPixel(10f)
        // The value grid and its labels, from the right axis.
        if (axisRight.isEnabled) {
            val steps = 5
            for (i in 0..steps) {
                val value = axisRight.min(lineData) + (axisRight.max(lineData) - axisRight.min(lineData)) * i / steps
                val point = floatArrayOf(0f, value)
                mRightAxisTransformer.pointValuesToPixel(point)
                paint.style = Paint.Style.STROKE
                paint.color = axisRight.gridColor
                paint.pathEffect = axisRight.gridDashPathEffect
                paint.strokeWidth = 1f
                canvas.drawLine(content.left, point[1], content.right, point[1], paint)
                paint.pathEffect = null
                paint.style = Paint.Style.FILL
                paint.color = axisRight.textColor
                canvas.drawText(axisRight.valueFormatter.getAxisLabel(value, axisRight), content.right + 4f, point[1], paint)
            }
        }
        // The x labels, at most labelCount of them.
        if (xAxis.isEnabled) {
            val count = maxOf(lineData.xMax.toInt() + 1, 1)
            val step = maxOf(1, count / maxOf(xAxis.labelCount, 1))
            paint.color = xAxis.textColor
            for (x in 0 until count step step) {
                val point = floatArrayOf(x.toFloat(), 0f)
                mRightAxisTransformer.pointValuesToPixel(point)
                canvas.drawText(xAxis.valueFormatter.getAxisLabel(x.toFloat(), xAxis), point[0], mViewPortHandler.contentRect.bottom + paint.textSize, paint)
            }
        }
        // Each data set as a line through its entries.
        lineData.dataSets.forEach { dataSet ->
            val set = dataSet as LineDataSet
            val transformer = if (set.axisDependency == YAxis.AxisDependency.RIGHT) mRightAxisTransformer else mLeftAxisTransformer
            // Entries are joined by straight segments with no circles, fill or value text, unlike
            // MPAndroidChart's default line drawing.
            val path = Path()
            set.entries.forEachIndexed { index, entry ->
                val point = floatArrayOf(entry.x, entry.y)
                transformer.pointValuesToPixel(point)
                if (index == 0) path.moveTo(point[0], point[1]) else path.lineTo(point[0], point[1])
            }
            paint.style = Paint.Style.STROKE
            paint.color = set.color
            paint.strokeWidth = set.lineWidth
            canvas.drawPath(path, paint)
        }
    }
}

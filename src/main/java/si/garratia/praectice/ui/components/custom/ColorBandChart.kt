package si.garratia.praectice.ui.components.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

import com.github.mikephil.charting.charts.LineChart

import java.util.Arrays

// Chart that draws a horizontal color band for each entry of bars behind the chart data
class ColorBandChart @JvmOverloads constructor(context : Context)
    : LineChart(context){

    /**
     * left and top stay at zero, so each clip spans the full view as set below.
     */
    val clipRect: Rect = Rect(0,0,0,0)
    val barPoints: FloatArray = FloatArray(4)
    val bars: ArrayList<ColorBand> = ArrayList()
    val barPaint: Paint = Paint()

    init {
        barPaint.style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas) {
        for (band in bars) {
            clipRect.right = this.width
            clipRect.bottom = this.height
            canvas.clipRect(clipRect)
            // Clearing the array keeps both x entries at zero, so only the two y entries set below
            // carry band data.
            Arrays.fill(this.barPoints, 0, this.barPoints.size, 0F)
            // The band's y range is given in chart values and transformed to pixels
            this.barPoints[1] = band.low
            this.barPoints[3] = band.high
            mRightAxisTransformer.pointValuesToPixel(barPoints)
            barPaint.color = band.color
            canvas.drawRect(
                mViewPortHandler.contentRect.left,
                this.barPoints[1],
                mViewPortHandler.contentRect.right,
                this.barPoints[3],
                barPaint)
        }
        // The superclass draws after the loop, so the chart data is painted over the bands.
        super.onDraw(canvas)
    }
}

package si.garratia.praectice.ui.screens.home

import android.graphics.Color
import android.graphics.DashPathEffect
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.toArgb
import kotlin.math.abs
import si.garratia.praectice.ui.components.custom.ColorBandChart
import si.garratia.praectice.ui.components.custom.SizeSpec
import si.garratia.praectice.ui.components.questionnaire.QuestionnaireItemRenderer
import si.garratia.praectice.ui.data.home.details.PlaceNavArgData
import si.garratia.praectice.ui.data.home.iot.IndicatorRangeUiData
import si.garratia.praectice.ui.data.home.iot.IotDataStreamUiData
import si.garratia.praectice.ui.data.home.iot.ObservationsUiData
import si.garratia.praectice.ui.data.questionnaire.QuestionnaireElementUiData
import si.garratia.praectice.ui.navigation.graphs.NavGraphCallback
import si.garratia.praectice.utils.Utils
import si.garratia.praectice.viewmodels.questionnaire.QuestionnaireViewModel

/**
 * One function object serves three call sites, and branch selects how the three captured arguments
 * and the input are cast. A branch paired with the wrong arguments fails with ClassCastException.
 */
class HomeScreenLambda(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val branch: Int,
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (branch) {
            // Branch 0: input is the chart. It is filled from the observations, and the range and
            // stream data may each be null.
            0 -> {
                val observations = firstArg as ObservationsUiData
                val rangeData = secondArg as IndicatorRangeUiData?
                val streamData = thirdArg as IotDataStreamUiData?
                val chart = input as ColorBandChart

                val dataSets = ArrayList<com.github.mikephil.charting.interfaces.datasets.a>()

                // BUILD ENTRIES

                val entries = observations.entries

                // BUILD DATASET
                val color = androidx.compose.ui.graphics.Color.g.toArgb()

                val set1 = com.github.mikephil.charting.data.g()
                set1.a = null
                set1.b = null
                set1.c_2 = "DataSet"
                set1.d = com.github.mikephil.charting.components.o.LEFT
                set1.e = true
                set1.g = com.github.mikephil.charting.components.g.DEFAULT
                set1.h = Float.NaN
                set1.i = Float.NaN
                set1.j = true
                set1.k = true
                set1.l = com.github.mikephil.charting.utils.c(0)
                set1.m = 17f
                set1.n = true
                set1.a = ArrayList()
                set1.b = ArrayList()
                set1.a.add(Color.rgb(140, 234, 255))
                set1.b.add(Color.BLACK)
                set1.c_2 = ""
                set1.p = -Float.MAX_VALUE
                set1.q = Float.MAX_VALUE
                set1.r = -Float.MAX_VALUE
                set1.s = Float.MAX_VALUE
                // A null entries list falls back to an empty list, so the bounds loop below always
                // has a list to read.
                set1.o = entries
                if (entries == null) {
                    set1.o = ArrayList()
                }

                // min and max of the entry values
                val values = set1.o
                // The bounds restart at opposite extremes so the first entry sets both ends. For
                // example, y values 3, 7, 5 leave p = 7 and q = 3. Null entries are skipped, and
                // an empty list keeps the extremes.
                if (values != null && values.isNotEmpty()) {
                    set1.p = -Float.MAX_VALUE
                    set1.q = Float.MAX_VALUE
                    set1.r = -Float.MAX_VALUE
                    set1.s = Float.MAX_VALUE
                    for (entry in values) {
                        if (entry == null) {
                            continue
                        }
                        val x = entry.h
                        if (x < set1.s) {
                            set1.s = x
                        }
                        if (x > set1.r) {
                            set1.r = x
                        }
                        val y = entry.f
                        if (y < set1.q) {
                            set1.q = y
                        }
                        if (y > set1.p) {
                            set1.p = y
                        }
                    }
                }
                set1.t = Color.rgb(255, 187, 115)
                set1.u = true
                set1.v = true
                set1.w = 0.5f
                set1.w = com.github.mikephil.charting.utils.f.c(0.5f)
                set1.x = Color.rgb(140, 234, 255)
                set1.y = 85
                set1.z = 2.5f
                set1.A = false
                set1.B = com.github.mikephil.charting.data.f.LINEAR
                set1.C = null
                set1.D = -1
                set1.E = 8f
                set1.F = 4f
                set1.G = 0.2f
                set1.H = com.google.android.gms.common.g(16)
                set1.I = true
                set1.J = true
                val circleColors = ArrayList<Int>()
                set1.C = circleColors
                // C already points at this list, so the color added after clear() is seen through
                // set1.C.
                circleColors.clear()
                circleColors.add(Color.rgb(140, 234, 255))

                set1.z = com.github.mikephil.charting.utils.f.c(1.5f)
                set1.t = androidx.compose.ui.graphics.Color.h_2.toArgb()
                set1.j = false
                set1.B = com.github.mikephil.charting.data.f.CUBIC_BEZIER
                if (set1.a == null) {
                    set1.a = ArrayList()
                }
                set1.a.clear()
                set1.a.add(color)
                set1.G = 0.2f
                set1.A = true
                set1.x = 0
                set1.y = 0
                set1.I = false
                set1.d = chart.axisRight.G
                dataSets.add(set1)

                val lineData = com.github.mikephil.charting.data.e()
                // These start at the same opposite extremes as the data set bounds, before i is
                // assigned and a() runs.
                lineData.a = -Float.MAX_VALUE
                lineData.b = Float.MAX_VALUE
                lineData.c = -Float.MAX_VALUE
                lineData.d = Float.MAX_VALUE
                lineData.e = -Float.MAX_VALUE
                lineData.f = Float.MAX_VALUE
                lineData.g = -Float.MAX_VALUE
                lineData.h = Float.MAX_VALUE
                lineData.i = dataSets
                lineData.a()
                // This runs after lineData.a(), so the 10f written here replaces the earlier m
                // values on every set.
                dataSets.forEach { dataset ->
                    (dataset as com.github.mikephil.charting.data.g).m = com.github.mikephil.charting.utils.f.c(10f)
                }

                // X AXIS
                val xAxis = chart.xAxis
                if (xAxis != null) {
                    xAxis.g = Color.rgb(160, 160, 160)
                    xAxis.C = com.github.mikephil.charting.components.m.BOTTOM
                    xAxis.w = true
                    xAxis.z = 0f
                    xAxis.A = abs(xAxis.y - 0f)
                    // s is true only when there are at least two entries.
                    xAxis.s = observations.entries.size > 1

                    val xLabels = com.github.mikephil.charting.formatter.b()
                    xLabels.b = emptyArray()
                    xLabels.b = observations.xEntries.toTypedArray()
                    xAxis.f_2 = xLabels

                    xAxis.o = 1f
                    xAxis.p_2 = true

                    xAxis.n = 3
                }

                chart.legend.a = false

                val leftAxis = chart.axisLeft
                leftAxis?.a = false

                // RIGHT Y AXIS (INDICATOR RANGES)
                val rightAxis = chart.axisRight
                rightAxis?.let {
                    // Without range data the axis spans -1 to 1. A is computed again once y is
                    // set, so it ends as |max - min|. For example, min 0 and max 40 give 40.
                    val min = rangeData?.minValue ?: -1f
                    rightAxis.w = true
                    rightAxis.z = min
                    rightAxis.A = abs(rightAxis.y - rightAxis.z)

                    val max = rangeData?.maxValue ?: 1f
                    rightAxis.x = true
                    rightAxis.y = max
                    rightAxis.A = abs(rightAxis.z - rightAxis.y)

                    // drawing color right axes labels
                    rightAxis.e = Color.BLACK

                    // drawing of grid color right y axis
                    rightAxis.g = Color.rgb(160, 160, 160)

                    // dashed lines on the grid
                    rightAxis.t = DashPathEffect(floatArrayOf(10f, 10f), 0f)

                    // drawing label right y axis (value and scale measure)
                    rightAxis.f_2 = com.github.mikephil.charting.formatter.b(streamData?.streamPropertyUnit ?: "")
                }

                // LEFT Y AXIS
                val yAxisLeft = chart.axisLeft
                // The left axis gets the same bounds as the right axis. With no range data that is
                // min -1, max 1 and A 2.
                val min = rangeData?.minValue ?: -1f
                yAxisLeft.w = true
                yAxisLeft.z = min
                yAxisLeft.A = abs(yAxisLeft.y - yAxisLeft.z)

                val max = rangeData?.maxValue ?: 1f
                yAxisLeft.x = true
                yAxisLeft.y = max
                yAxisLeft.A = abs(max - yAxisLeft.z)

                chart.setDrawGridBackground(false)

                // Each range adds one SizeSpec, coloured by its severity. Nothing is added when
                // rangeData or its ranges are null.
                rangeData?.let {
                    rangeData.ranges?.forEach {
                        val markerColor = rangeData.getSeverity(it.severity).color
                        val low = it.lowValue
                        val high = it.highValue
                        val band = SizeSpec(color = markerColor, begin = low, end = high)
                        chart.bars.add(band)
                    }
                }

                chart.legend?.run {
                    e = Color.BLACK
                }

                // DESCRIPTION AND LEGEND
                chart.description.e = Color.BLACK
                chart.legend.e = Color.BLACK

                // FOR ZOOMING
                chart.setTouchEnabled(true)
                chart.setPinchZoom(true)
                chart.setDoubleTapToZoomEnabled(true)
                chart.setScaleEnabled(true)

                // The data is set only after the axes and bands are configured, and invalidate()
                // then forces a redraw.
                chart.setData(lineData)
                chart.invalidate()
            }

            // Branch 1: input is a LazyListScope. One item is added per element, keyed by index,
            // so the keys are unique but follow position rather than the element.
            1 -> {
                val list = firstArg as List<QuestionnaireElementUiData>
                val navArg = secondArg as PlaceNavArgData?
                val navigator = thirdArg as NavGraphCallback

                (input as LazyListScope).apply {
                    itemsIndexed(
                        items = list,
                        key = { index: Int, item: QuestionnaireElementUiData -> index },
                    ) { index, item ->
                        QuestionnaireItemRenderer(
                            items = list,
                            navArg = navArg,
                            navigator = navigator,
                        )
                    }
                }
            }

            else -> {
                // Other branches: input is the typed text. It is stored on the matching answer
                // only if one exists, next is re-evaluated, and the colour shows whether the text
                // is in range for element.variable.
                val viewModel = firstArg as QuestionnaireViewModel
                val element = secondArg as QuestionnaireElementUiData
                val viewColor = thirdArg as MutableState<androidx.compose.ui.graphics.Color>
                val textInput = input as String
                val newAnswer = viewModel.findAnswer(element.questionId)
                newAnswer?.otherInput = textInput
                viewModel.updateNextEnabled(null)
                val color = if (Utils.isValueInRange(element.variable, textInput)) {
                    androidx.compose.ui.graphics.Color.b_2
                } else {
                    androidx.compose.ui.graphics.Color.f
                }
                viewColor.value = color
            }
        }
    }
}

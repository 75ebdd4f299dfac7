package si.garratia.praectice.ui.screens.home

import android.graphics.Color
import android.graphics.DashPathEffect
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.toArgb
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import si.garratia.praectice.ui.components.custom.ColorBandChart
import si.garratia.praectice.ui.components.custom.SizeSpec
import si.garratia.praectice.ui.components.custom.UnitValueFormatter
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

                val dataSets = ArrayList<ILineDataSet>()

                // BUILD ENTRIES

                val entries = observations.entries

                // BUILD DATASET
                val color = androidx.compose.ui.graphics.Color.Green.toArgb()

                val set1 = LineDataSet(entries, "")
                set1.lineWidth = 1.5f
                set1.highLightColor = androidx.compose.ui.graphics.Color.White.toArgb()
                set1.setDrawValues(false)
                set1.mode = LineDataSet.Mode.CUBIC_BEZIER
                set1.color = color
                set1.cubicIntensity = 0.2f
                set1.setDrawFilled(true)
                set1.fillColor = 0
                set1.fillAlpha = 0
                set1.setDrawCircles(false)
                set1.axisDependency = chart.axisRight.axisDependency
                dataSets.add(set1)

                val lineData = LineData(dataSets)
                dataSets.forEach { dataset ->
                    (dataset as LineDataSet).valueTextSize = 10f
                }

                // X AXIS
                val xAxis = chart.xAxis
                if (xAxis != null) {
                    xAxis.gridColor = Color.rgb(160, 160, 160)
                    xAxis.position = XAxis.XAxisPosition.BOTTOM
                    xAxis.axisMinimum = 0f
                    // First and last labels are kept inside only when there are at least two entries.
                    xAxis.setAvoidFirstLastClipping(observations.entries.size > 1)

                    val xLabels = IndexAxisValueFormatter(observations.xEntries.toTypedArray())
                    xAxis.valueFormatter = xLabels

                    xAxis.granularity = 1f

                    xAxis.labelCount = 3
                }

                chart.legend.isEnabled = false

                val leftAxis = chart.axisLeft
                leftAxis?.isEnabled = false

                // RIGHT Y AXIS (INDICATOR RANGES)
                val rightAxis = chart.axisRight
                rightAxis?.let {
                    // Without range data the axis spans -1 to 1.
                    val min = rangeData?.minValue ?: -1f
                    rightAxis.axisMinimum = min

                    val max = rangeData?.maxValue ?: 1f
                    rightAxis.axisMaximum = max

                    // drawing color right axes labels
                    rightAxis.textColor = Color.BLACK

                    // drawing of grid color right y axis
                    rightAxis.gridColor = Color.rgb(160, 160, 160)

                    // dashed lines on the grid
                    rightAxis.setGridDashedLine(DashPathEffect(floatArrayOf(10f, 10f), 0f))

                    // drawing label right y axis (value and scale measure)
                    rightAxis.valueFormatter = UnitValueFormatter(streamData?.streamPropertyUnit ?: "")
                }

                // LEFT Y AXIS
                val yAxisLeft = chart.axisLeft
                // The left axis gets the same bounds as the right axis, -1 to 1 with no range data.
                val min = rangeData?.minValue ?: -1f
                yAxisLeft.axisMinimum = min

                val max = rangeData?.maxValue ?: 1f
                yAxisLeft.axisMaximum = max

                chart.setDrawGridBackground(false)

                // Each range adds one SizeSpec, coloured by its severity. Nothing is added when
                // rangeData or its ranges are null.
                rangeData?.let {
                    rangeData.ranges?.forEach {
                        val markerColor = rangeData.getSeverity(it.severity).color
                        val low = it.lowValue
                        val high = it.highValue
                        val band = SizeSpec(markerColor, low, high)
                        chart.bars.add(band)
                    }
                }

                chart.legend?.run {
                    textColor = Color.BLACK
                }

                // DESCRIPTION AND LEGEND
                chart.description.textColor = Color.BLACK
                chart.legend.textColor = Color.BLACK

                // FOR ZOOMING
                chart.setTouchEnabled(true)
                chart.setPinchZoom(true)
                chart.setDoubleTapToZoomEnabled(true)
                chart.setScaleEnabled(true)

                // The data is set only after the axes and bands are configured, and invalidate()
                // then forces a redraw.
                chart.data = lineData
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

package si.garratia.praectice.ui.screens.home

import android.graphics.Color
import android.graphics.DashPathEffect
import android.widget.LinearLayout
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import si.garratia.praectice.ui.components.EmptyStateText
import si.garratia.praectice.ui.components.custom.ColorBandChart
import si.garratia.praectice.ui.components.custom.ColorBand
import si.garratia.praectice.ui.components.custom.UnitValueFormatter
import si.garratia.praectice.ui.data.CalendarFilterData
import si.garratia.praectice.ui.data.home.filter.FilterFromToComponent
import si.garratia.praectice.ui.data.home.iot.IndicatorRangeUiData
import si.garratia.praectice.ui.data.home.iot.IotDataStreamUiData
import si.garratia.praectice.ui.data.home.iot.ObservationsUiData
import si.garratia.praectice.ui.theme.dimensions
import si.garratia.praectice.ui.theme.horizontalPadding
import si.garratia.praectice.viewmodels.home.farm.IotDetailsViewModel

/**
 * The picked range; closing it clears the calendar's selection and goes back to the default
 * range.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectedRangeHeader(data: CalendarFilterData?, pickerState: DateRangePickerState, viewModel: IotDetailsViewModel) {
    FilterFromToComponent(
        modifier = Modifier.padding(horizontal = dimensions.horizontalPadding),
        text = data?.dateFilterStr ?: "",
        onClose = {
            // Both calendar ends are cleared before the filter is dropped, so the calendar and the
            // data agree.
            pickerState.setSelection(null, null)
            viewModel.applyDateFilter(null)
        }
    )
}

@Composable
fun DefaultRangeHeader(viewModel: IotDetailsViewModel) {
    Text(
        modifier = Modifier.padding(horizontal = dimensions.horizontalPadding),
        text = viewModel.defaultRange.dateFilterStr,
        color = androidx.compose.ui.graphics.Color.Black,
        fontSize = 16.sp,
    )
}

/**
 * The observations as a line over the indicator's severity bands, with the bands' limits below.
 */
@Composable
fun ObservationsContent(
    data: ObservationsUiData?,
    streamData: IotDataStreamUiData?,
    viewModel: IotDetailsViewModel,
    rangeData: IndicatorRangeUiData?,
) {
    if (data == null || data.entries.isEmpty()) {
        EmptyStateText()
        return
    }
    Column(modifier = Modifier.fillMaxSize().padding(horizontal = dimensions.horizontalPadding)) {
        AndroidView(
            modifier = Modifier.fillMaxWidth().height(300.dp),
            factory = { context ->
                // The chart fills its parent in both directions.
                ColorBandChart(context).apply {
                    layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
                    description.isEnabled = false
                    legend.isEnabled = false
                    setMaxVisibleValueCount(10000000)
                }
            },
            update = { chart ->
                chart.bars.clear()
                chart.showObservations(data, rangeData, streamData)
            }
        )
        rangeData?.ranges?.forEach {
            val severity = rangeData.getSeverity(it.severity)
            LowHighRangeText(severity.displayName, it.lowValue, it.highValue, androidx.compose.ui.graphics.Color(severity.color))
        }
    }
}

/**
 * Fills the chart from the observations: one line of the values, both value axes spanning the
 * indicator's range, and a band per severity range behind the line.
 */
fun ColorBandChart.showObservations(observations: ObservationsUiData, rangeData: IndicatorRangeUiData?, streamData: IotDataStreamUiData?) {
    val chart = this
    val dataSets = ArrayList<ILineDataSet>()

    // BUILD ENTRIES

    val entries = observations.entries

    // BUILD DATASET
    val color = androidx.compose.ui.graphics.Color.Green.toArgb()

    val dataSet = LineDataSet(entries, "")
    dataSet.lineWidth = 1.5f
    dataSet.highLightColor = androidx.compose.ui.graphics.Color.White.toArgb()
    dataSet.setDrawValues(false)
    dataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
    dataSet.color = color
    dataSet.cubicIntensity = 0.2f
    dataSet.setDrawFilled(true)
    dataSet.fillColor = 0
    dataSet.fillAlpha = 0
    dataSet.setDrawCircles(false)
    dataSet.axisDependency = chart.axisRight.axisDependency
    dataSets.add(dataSet)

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

        xAxis.valueFormatter = IndexAxisValueFormatter(observations.xEntries.toTypedArray())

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
        rightAxis.axisMinimum = rangeData?.minValue ?: -1f
        rightAxis.axisMaximum = rangeData?.maxValue ?: 1f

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
    yAxisLeft.axisMinimum = rangeData?.minValue ?: -1f
    yAxisLeft.axisMaximum = rangeData?.maxValue ?: 1f

    chart.setDrawGridBackground(false)

    // Each range adds one ColorBand, coloured by its severity. Nothing is added when
    // rangeData or its ranges are null.
    rangeData?.let {
        rangeData.ranges?.forEach {
            chart.bars.add(ColorBand(rangeData.getSeverity(it.severity).color, it.lowValue, it.highValue))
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

package si.garratia.praectice.ui.screens.home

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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import si.garratia.praectice.ui.components.EmptyStateText
import si.garratia.praectice.ui.components.custom.ColorBandChart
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
        color = Color.Black,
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
                HomeScreenLambda(data, rangeData, streamData, 0).invoke(chart)
            }
        )
        rangeData?.ranges?.forEach {
            val severity = rangeData.getSeverity(it.severity)
            LowHighRangeText(severity.displayName, it.lowValue, it.highValue, Color(severity.color))
        }
    }
}

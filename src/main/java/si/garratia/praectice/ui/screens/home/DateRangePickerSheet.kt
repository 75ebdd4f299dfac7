package si.garratia.praectice.ui.screens.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import si.garratia.praectice.R
import si.garratia.praectice.ui.components.AppButton
import si.garratia.praectice.ui.components.DefaultSpacer
import si.garratia.praectice.ui.components.calendar.custom.CalendarDate
import si.garratia.praectice.ui.data.CalendarFilterData
import si.garratia.praectice.ui.theme.CalendarAccentColor
import si.garratia.praectice.ui.theme.CalendarBackgroundColor
import si.garratia.praectice.ui.theme.CalendarHeaderColor
import si.garratia.praectice.ui.theme.CalendarTextColor
import si.garratia.praectice.ui.theme.buttonPadding
import si.garratia.praectice.ui.theme.calendarHeight
import si.garratia.praectice.ui.theme.dimensions

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DateRangePickerSheet(
    dateRangePickerState: DateRangePickerState,
    onSetFilterData: (CalendarFilterData) -> Unit
) {
    Column(modifier = Modifier.fillMaxSize()) {
        val startMillis = dateRangePickerState.selectedStartDateMillis
        val endMillis = dateRangePickerState.selectedEndDateMillis

        val calendarColors = DatePickerDefaults.colors(
            containerColor = CalendarBackgroundColor,
            titleContentColor = CalendarHeaderColor,
            headlineContentColor = CalendarHeaderColor,
            weekdayContentColor = Color.Black,
            subheadContentColor = Color.Black,
            navigationContentColor = Color.Black,
            yearContentColor = Color.Black,
            disabledYearContentColor = Color.Black,
            currentYearContentColor = CalendarTextColor,
            selectedYearContentColor = Color.Black,
            disabledSelectedYearContentColor = Color.Black,
            selectedYearContainerColor = Color.Black,
            disabledSelectedYearContainerColor = Color.Black,
            dayContentColor = CalendarTextColor,
            disabledDayContentColor = Color.Black,
            selectedDayContentColor = Color.Black,
            disabledSelectedDayContentColor = CalendarAccentColor,
            selectedDayContainerColor = CalendarTextColor,
            disabledSelectedDayContainerColor = Color.Black,
            todayContentColor = CalendarAccentColor,
            todayDateBorderColor = Color.Black,
            dayInSelectionRangeContentColor = CalendarTextColor,
            dayInSelectionRangeContainerColor = Color.LightGray,
        )

        DateRangePicker(
            state = dateRangePickerState,
            modifier = Modifier.height(dimensions.calendarHeight),
            showModeToggle = false,
            colors = calendarColors,
        )
        DefaultSpacer()
        // Confirm stays disabled until both ends of the range are picked. The click handler reads
        // both values when tapped, so it sends whatever the calendar holds at that moment.
        val isDateRangeSelected =
            (startMillis != null) && (endMillis != null)
        AppButton(
            modifier = Modifier.fillMaxWidth().padding(horizontal = dimensions.buttonPadding),
            text = R.string.button_confirm,
            enabled = isDateRangeSelected,
            onButtonClicked = {
                onSetFilterData(
                    CalendarFilterData.fromRange(
                        CalendarDate.fromUtcMillis(startMillis!!),
                        CalendarDate.fromUtcMillis(endMillis!!)
                    )
                )
            }
        )
    }
}

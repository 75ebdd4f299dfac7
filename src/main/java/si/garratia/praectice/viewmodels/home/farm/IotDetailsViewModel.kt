package si.garratia.praectice.viewmodels.home.farm

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import com.github.mikephil.charting.data.Entry
import java.util.Calendar
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import si.garratia.praectice.FarmRepositoryImpl
import si.garratia.praectice.database.daos.insertAll
import si.garratia.praectice.network.data.ObservationRespData
import si.garratia.praectice.network.data.indicators.FindRangeRespData
import si.garratia.praectice.network.data.indicators.toUiData
import si.garratia.praectice.network.data.toDatabaseData
import si.garratia.praectice.repository.farm.FarmLocalStore
import si.garratia.praectice.repository.farm.FarmRemoteDataSource
import si.garratia.praectice.settings.SettingsManager
import si.garratia.praectice.ui.data.CalendarFilterData
import si.garratia.praectice.ui.data.InternState
import si.garratia.praectice.ui.data.home.iot.IndicatorRangeUiData
import si.garratia.praectice.ui.data.home.iot.IotDataStreamUiData
import si.garratia.praectice.ui.data.home.iot.ObservationsUiData
import si.garratia.praectice.ui.screens.home.SnackbarErrorDisplay
import si.garratia.praectice.utils.Utils
import si.garratia.praectice.viewmodels.BaseViewModel

/**
 * The observations screen's view model: a data stream's indicator ranges (the chart's severity
 * bands) and its observations over the default range or a range picked in the calendar. sessionExpired
 * turns true when the session has expired.
 */
class IotDetailsViewModel(
    val farmRepository: FarmRepositoryImpl,
    val settings: SettingsManager,
) : BaseViewModel() {


    val currentYear: Int = Calendar.getInstance().get(Calendar.YEAR)

    // The calendar sheet is open while this is true.
    val filterOpen = MutableStateFlow(false)

    // The range picked in the calendar; null shows the default range.
    private val selectedRangeFlow = MutableStateFlow<CalendarFilterData?>(null)
    val selectedRange: StateFlow<CalendarFilterData?> = selectedRangeFlow

    val defaultRange: CalendarFilterData = CalendarFilterData.rangeForToday()

    private val observationsFlow = MutableStateFlow<ObservationsUiData?>(null)
    val observations: StateFlow<ObservationsUiData?> = observationsFlow

    private val indicatorRangeFlow = MutableStateFlow<IndicatorRangeUiData?>(null)
    val indicatorRange: StateFlow<IndicatorRangeUiData?> = indicatorRangeFlow

    // true while the observations or the ranges load
    val isLoading = MutableStateFlow(false)

    // true while the error snackbar is to be shown
    val error = MutableStateFlow(false)
    val showError: StateFlow<Boolean> = error

    private var stream: IotDataStreamUiData? = null

    fun setFilterOpen() {
        filterOpen.value = true
    }

    /**
     * Closes the calendar sheet and shows the picked range's observations.
     */
    fun setFilterData(data: CalendarFilterData?) {
        filterOpen.value = false
        applyDateFilter(data)
    }

    /**
     * Loads the observations of the picked range, or of the default range when the filter is
     * removed.
     */
    fun applyDateFilter(data: CalendarFilterData?) {
        selectedRangeFlow.value = data
        val current = stream ?: return
        val range = data ?: defaultRange
        loadObservations(current, range.fromDate, range.toDate)
    }

    suspend fun showErrorMessage(context: Context, snackbarHostState: SnackbarHostState) {
        SnackbarErrorDisplay(snackbarHostState, context, this).show()
    }

    /**
     * The indicator ranges of the stream's property in its category; onDone runs once they are
     * in.
     */
    fun loadIndicatorRange(streamData: IotDataStreamUiData, onDone: () -> Unit) {
        stream = streamData
        launchTask({
            farmRepository.requestFlow("findRanges", {
                (farmRepository.api as FarmRemoteDataSource).indicatorsApi.findRanges(
                    streamData.streamIdentifier,
                    streamData.streamPropertyUnit,
                    streamData.propertyName,
                    streamData.categoryName,
                )
            }) { (it.body() as FindRangeRespData?)?.toUiData() }
        }, { result ->
            val state = result as InternState<*>
            when {
                state.success != null -> {
                    indicatorRangeFlow.value = state.success?.data as IndicatorRangeUiData?
                    onDone()
                }

                state.errorStr != null -> {
                    // Without ranges the observations still load, only without severity bands.
                    onDone()
                }

                state.isLoading -> isLoading.value = true
                state.logout -> markSessionExpired()
            }
        })
    }

    /**
     * The stream's observations between the two query dates (yyyy-MM-dd), stored as they come.
     */
    fun loadObservations(
        streamData: IotDataStreamUiData,
        from: String = defaultRange.fromDate,
        to: String = defaultRange.toDate,
    ) {
        stream = streamData
        launchTask({
            val database = (farmRepository.userApi as FarmLocalStore).database
            farmRepository.requestFlow("iotObservations", {
                (farmRepository.api as FarmRemoteDataSource).farmApiMoshi.iotObservations(
                    streamData.dataSourceUuid, streamData.dataStreamId.toString(), from, to
                )
            }, { response ->
                val list = (response.body() as List<ObservationRespData>?).orEmpty()
                database.observationDao().insertAll(list.map { it.toDatabaseData(streamData) })
                toUiData(streamData, list)
            })
        }, { result ->
            val state = result as InternState<*>
            when {
                state.success != null -> {
                    observationsFlow.value = state.success?.data as ObservationsUiData?
                    isLoading.value = false
                }

                state.errorStr != null -> {
                    error.value = true
                    isLoading.value = false
                }

                state.isLoading -> isLoading.value = true
                state.logout -> markSessionExpired()
            }
        })
    }

    private fun toUiData(streamData: IotDataStreamUiData, list: List<ObservationRespData>) = ObservationsUiData(
        title = streamData.propertyName,
        type = streamData.streamObservationType,
        unit = streamData.streamPropertyUnit,
        xEntries = list.map { Utils.getDateTimeString(it.timestamp, null, null) },
        entries = list.mapIndexed { index, observation -> Entry(index.toFloat(), observation.value.toFloat()) },
    )
}

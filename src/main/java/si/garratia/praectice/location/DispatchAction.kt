/*
 * Wraps many small UI, map, navigation, download and questionnaire actions in one no-argument
 * function object, so one class can be passed wherever a plain callback is expected. invoke
 * switches on caseId, casts firstArg and secondArg to the types that case expects, and then either
 * runs the action inline or hands both values to a helper function. Most inline cases return Unit,
 * and case 2 returns a CalendarDateRange or null. The pairing of caseId with argument types is the
 * whole contract: a wrong pair fails with ClassCastException when the object is invoked, not when
 * it is built. The fallback branch uses toJsonOrNull to turn pending questionnaire answers into a
 * JSON array before posting them.
 */
package si.garratia.praectice.location

import android.app.DownloadManager
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import android.webkit.MimeTypeMap

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.U

import com.squareup.moshi.Moshi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.maplibre.geojson.Feature
import org.maplibre.geojson.FeatureCollection

import si.garratia.praectice.R
import si.garratia.praectice.maps.FarmMapHandler
import si.garratia.praectice.network.backendUrl
import si.garratia.praectice.ui.components.calendar.custom.CalendarDateRange
import si.garratia.praectice.ui.components.calendar.custom.CalendarHolder
import si.garratia.praectice.ui.components.calendar.custom.CalendarMonth
import si.garratia.praectice.ui.components.calendar.custom.CalendarState
import si.garratia.praectice.ui.data.CalendarFilterData
import si.garratia.praectice.ui.data.FarmType
import si.garratia.praectice.ui.data.LayerType
import si.garratia.praectice.ui.data.MapControlItem
import si.garratia.praectice.ui.data.home.details.FarmActionLambda
import si.garratia.praectice.ui.data.home.details.FarmCommonUiData
import si.garratia.praectice.ui.data.home.details.fieldItemClick
import si.garratia.praectice.ui.data.home.details.invokeTaskClick
import si.garratia.praectice.ui.data.home.details.mapControls
import si.garratia.praectice.ui.data.home.details.onDetailsItemSelected
import si.garratia.praectice.ui.data.home.details.onLayerTypeSelected
import si.garratia.praectice.ui.data.home.details.otherItemClick
import si.garratia.praectice.ui.data.home.details.pondItem
import si.garratia.praectice.ui.data.home.details.resetCalendarSelection
import si.garratia.praectice.ui.data.home.iot.IotDataStreamUiData
import si.garratia.praectice.ui.data.questionnaire.QuestionnaireInfoUiData
import si.garratia.praectice.ui.data.questionnaire.QuestionnaireInstanceUiData
import si.garratia.praectice.ui.data.questionnaire.answer.AnswerUiData
import si.garratia.praectice.ui.data.questionnaire.answer.CommonAnswerPostData
import si.garratia.praectice.ui.data.tasks.TaskUiData
import si.garratia.praectice.ui.navigation.data.NavData
import si.garratia.praectice.ui.navigation.graphs.NavGraphCallback
import si.garratia.praectice.ui.screens.questionnaire.AutoScrollCoroutine
import si.garratia.praectice.ui.screens.questionnaire.completeQuestionnaire
import si.garratia.praectice.ui.screens.questionnaire.previousQuestion
import si.garratia.praectice.viewmodels.home.HomeViewModel
import si.garratia.praectice.viewmodels.home.farm.FarmDetailViewModel
import si.garratia.praectice.viewmodels.home.farm.FarmViewModel
import si.garratia.praectice.viewmodels.home.farm.IotDetailsViewModel
import si.garratia.praectice.viewmodels.home.farm.PlaceDetailsViewModel
import si.garratia.praectice.viewmodels.home.farm.TasksViewModel
import si.garratia.praectice.viewmodels.questionnaire.postAnswersCoroutine
import si.garratia.praectice.viewmodels.questionnaire.QuestionnaireStateHandler
import si.garratia.praectice.viewmodels.questionnaire.QuestionnaireViewModel

/**
 * caseId picks the branch in invoke, and any value not matched by 0 to 26 falls to the else
 * branch. That branch expects a QuestionnaireViewModel and a no-argument callback. firstArg and
 * secondArg are stored untyped and are cast only at invocation.
 */
class DispatchAction(
    val caseId: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : () -> Any? {

    /**
     * The suppression is needed because several branches cast Any? to generic function types or
     * MutableState<String>, which cannot be checked at runtime. Such a cast only fails later, when
     * the value is called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val vararg = this
        // Each branch's last expression becomes the result. Delegating cases return whatever their
        // helper returns.
        val result: Any? = when (vararg.caseId) {
            0 -> {
                val locationHelper = vararg.firstArg as LocationHelper
                val locationCallback = vararg.secondArg as LocationUpdatesCallback
                // Unregisters the location callback from the fused location client.
                locationHelper.client.removeLocationUpdates(locationCallback)
                Unit
            }
            1 -> {
                val focusState = vararg.firstArg as SoftwareKeyboardController?
                val focusManager = vararg.secondArg as FocusManager
                // The keyboard controller may be absent. If it is, only focus is cleared.
                if (focusState != null) {
                    focusState.hide()
                }
                // Passing true forces focus to clear even if the focused node would otherwise keep
                // it.
                focusManager.clearFocus(true)
                Unit
            }
            2 -> {
                val monthItem = vararg.firstArg as CalendarMonth
                val calendarState = vararg.secondArg as CalendarState
                val startDateClickedOrNull = calendarState.startDate.value
                val endDateClickedOrNull = calendarState.endDate.value
                val selectedRange: CalendarDateRange?
                if (startDateClickedOrNull != null && endDateClickedOrNull != null && (startDateClickedOrNull.utcTimeMillis <= monthItem.endUtcTimeMillis && endDateClickedOrNull.utcTimeMillis >= monthItem.startUtcTimeMillis)) {
                    val startIsInThisMonth = startDateClickedOrNull.utcTimeMillis >= monthItem.startUtcTimeMillis
                    val endIsInThisMonth = endDateClickedOrNull.utcTimeMillis <= monthItem.endUtcTimeMillis
                    val firstDayOffset = monthItem.firstDayOffset
                    // Column and row of the range ends in the month's 7-column grid.
                    val positionStart = ((if (startIsInThisMonth) startDateClickedOrNull.dayOfMonth + firstDayOffset - 1 else firstDayOffset) % 7)
                    val lineStart = ((if (startIsInThisMonth) startDateClickedOrNull.dayOfMonth + firstDayOffset - 1 else firstDayOffset) / 7)
                    // When the end lies after this month, it is clamped to the last day's cell.
                    // Example: with offset 3 and 30 days, index 32 gives column 4, row 4.
                    val positionEnd = ((if (endIsInThisMonth) endDateClickedOrNull.dayOfMonth + firstDayOffset - 1 else firstDayOffset + monthItem.numberOfDays - 1) % 7)
                    val lineEnd = ((if (endIsInThisMonth) endDateClickedOrNull.dayOfMonth + firstDayOffset - 1 else firstDayOffset + monthItem.numberOfDays - 1) / 7)
                    // The two flags tell the caller whether each end is a real endpoint or a clamp
                    // at the month edge.
                    selectedRange = CalendarDateRange(
                        Pair(IntOffset(positionStart, lineStart), IntOffset(positionEnd, lineEnd)),
                        startIsInThisMonth,
                        endIsInThisMonth
                    )
                } else {
                    selectedRange = null
                }
                selectedRange
            }
            3 -> mapControls(vararg.firstArg as FarmDetailViewModel, vararg.secondArg as MapControlItem)
            4 -> pondItem(vararg.firstArg as (FarmCommonUiData.PondUiData) -> Unit, vararg.secondArg as FarmCommonUiData.PondUiData)
            5 -> onLayerTypeSelected(vararg.firstArg as (LayerType) -> Unit, vararg.secondArg as LayerType)
            6 -> fieldItemClick(vararg.firstArg as (FarmCommonUiData.FieldUiData) -> Unit, vararg.secondArg as FarmCommonUiData.FieldUiData)
            7 -> onDetailsItemSelected(vararg.firstArg as FarmCommonUiData, vararg.secondArg as (String?, String?, Boolean?, NavData?) -> Unit)
            8 -> otherItemClick(vararg.firstArg as (FarmCommonUiData) -> Unit, vararg.secondArg as FarmCommonUiData)
            9 -> resetCalendarSelection(vararg.firstArg as CalendarHolder, vararg.secondArg as TasksViewModel)
            10 -> invokeTaskClick(vararg.firstArg as (TaskUiData) -> Unit, vararg.secondArg as TaskUiData)
            11 -> {
                val navCallback = vararg.firstArg as NavGraphCallback
                val fileNameState = vararg.secondArg as MutableState<String>
                // Opens the NewAppVersionAvailable destination and passes the current file name
                // under the LatestFileNameArg key.
                navCallback.invoke(null, "NewAppVersionAvailable", false, NavData("LatestFileNameArg", fileNameState.value))
                Unit
            }
            12 -> {
                val farmViewModel = vararg.firstArg as FarmViewModel
                val navCallback = vararg.secondArg as NavGraphCallback
                // Settings are cleared before the navigation call. Passing true together with a
                // graph name is how this callback is asked to move to the splash graph.
                farmViewModel.settingsManager.clear()
                navCallback.invoke("SPLASH_GRAPH", null, true, null)
                Unit
            }
            13 -> {
                val navCallback = vararg.firstArg as (FarmCommonUiData.FarmUiData) -> Unit
                val farmUiData = vararg.secondArg as FarmCommonUiData.FarmUiData
                navCallback.invoke(farmUiData)
                Unit
            }
            14 -> {
                val homeViewModel = vararg.firstArg as HomeViewModel
                val fileName = vararg.secondArg as String
                // The loading flag is raised here, and nothing in this branch resets it.
                homeViewModel.isLoading.value = true
                val downloadHelper = homeViewModel.downloadManager
                // The download URL is the backendUrl result with the file name appended. The same
                // name is used for the saved file and the notification title.
                val url = backendUrl("https://files.example/test/api/ws/YOUR_WORKSPACE_ID/services/storage/files/Deployment/") + fileName
                // The file is saved in the public Downloads folder, and a notification stays
                // visible after completion. The MIME type is looked up from the file name's
                // extension and may be null for an unknown extension.
                val request = DownloadManager.Request(Uri.parse(url))
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
                    .setTitle(fileName)
                    .setMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(fileName)))
                    .addRequestHeader("X-API-Key", splitties.init.appCtx.getString(R.string.read_api_key))
                // The system DownloadManager is read from the helper's g_2 field. The id returned
                // by enqueue is not kept, so this code cannot track or cancel the download
                // afterwards.
                val downloadManager = downloadHelper.g_2 as DownloadManager
                downloadManager.enqueue(request)
                Unit
            }
            15 -> {
                val calendarHolder = vararg.firstArg as CalendarHolder
                val iotViewModel = vararg.secondArg as IotDetailsViewModel
                // Both range ends are cleared before the filter is reset, so the calendar and the
                // applied filter agree that no range is selected.
                calendarHolder.calendarState.startDate.value = null
                calendarHolder.calendarState.endDate.value = null
                iotViewModel.applyDateFilter(null)
                Unit
            }
            16 -> {
                val iotViewModel = vararg.firstArg as IotDetailsViewModel
                val dataStreamData = vararg.secondArg as IotDataStreamUiData
                // Observations are loaded over the view model's defaultRange, not over any range
                // chosen in the calendar.
                val dateRange: CalendarFilterData = iotViewModel.defaultRange
                iotViewModel.loadObservations(dataStreamData, dateRange.fromDate, dateRange.toDate)
                Unit
            }
            17 -> {
                val navCallback = vararg.firstArg as (IotDataStreamUiData) -> Unit
                val dataStreamData = vararg.secondArg as IotDataStreamUiData
                navCallback.invoke(dataStreamData)
                Unit
            }
            18 -> {
                val navCallback = vararg.firstArg as (QuestionnaireInstanceUiData) -> Unit
                val item = vararg.secondArg as QuestionnaireInstanceUiData
                navCallback.invoke(item)
                Unit
            }
            19 -> {
                val viewModel = vararg.firstArg as QuestionnaireViewModel
                val answers = vararg.secondArg as AnswerUiData
                viewModel.updateNextEnabled(answers)
                Unit
            }
            20 -> previousQuestion(vararg.firstArg as QuestionnaireViewModel, vararg.secondArg as NavGraphCallback)
            21 -> {
                val coroutineScope = vararg.firstArg as CoroutineScope
                val lazyListState = vararg.secondArg as ScrollState
                // launch returns at once, so the scroll runs on its own in the given scope and
                // this call does not wait for it.
                coroutineScope.launch(block = AutoScrollCoroutine(lazyListState))
                Unit
            }
            22 -> {
                val infoCallback = vararg.firstArg as (String) -> Unit
                val informationItem = vararg.secondArg as QuestionnaireInfoUiData
                // Only the item's uuid is handed on, not the whole info item.
                infoCallback.invoke(informationItem.uuid)
                Unit
            }
            23 -> {
                val placeDetailViewModel = vararg.firstArg as FarmDetailViewModel
                val zoomAction = vararg.secondArg as FarmActionLambda
                val lastQuery = placeDetailViewModel.iotDevicesGeoJson
                // If device GeoJSON is present, it is parsed and shown on the map, with zoomAction
                // wrapped in U(13, ...). If it is absent, zoomAction runs at once.
                if (lastQuery != null) {
                    // This cast throws if the map delegate holds a handler of another type.
                    val mapController = placeDetailViewModel.mapDelegate.mapHandler as FarmMapHandler
                    val fromJson = FeatureCollection.fromJson(lastQuery)
                    mapController.showFeatures(fromJson, U(13, zoomAction))
                } else {
                    zoomAction.invoke()
                }
                Unit
            }
            24 -> {
                val featureString = vararg.firstArg as String
                val placeDetailViewModel = vararg.secondArg as FarmDetailViewModel
                val feature = Feature.fromJson(featureString)
                // Feature.fromJson can yield null, and in that case nothing changes.
                if (feature != null) {
                    // The parsed feature is kept as the selection even when no title is set from
                    // it.
                    placeDetailViewModel.selectedFeature = feature
                    val farmUiData: FarmCommonUiData? = placeDetailViewModel.uiDataMapper.toFarmCommonData(FarmType.Farm, feature)
                    // The title is updated only for a non-empty name. The !! that follows cannot
                    // fail, because isNullOrEmpty is false only for a non-null name.
                    if (!farmUiData?.name.isNullOrEmpty()) {
                        placeDetailViewModel.title.value = farmUiData!!.name
                    }
                }
                Unit
            }
            25 -> {
                val featureString = vararg.firstArg as String
                val placeDetailViewModel = vararg.secondArg as PlaceDetailsViewModel
                val feature = Feature.fromJson(featureString)
                if (feature != null) {
                    // Unlike case 24, this branch does not store the feature as a selection. Only
                    // the title may change.
                    val farmUiData: FarmCommonUiData? = placeDetailViewModel.featureMapper.toFarmCommonData(FarmType.Farm, feature)
                    if (!farmUiData?.name.isNullOrEmpty()) {
                        placeDetailViewModel.title.value = farmUiData!!.name
                    }
                }
                Unit
            }
            26 -> completeQuestionnaire(vararg.firstArg as QuestionnaireViewModel, vararg.secondArg as (Any?) -> Unit)
            else -> {
                val viewModel = vararg.firstArg as QuestionnaireViewModel
                val navCallback = vararg.secondArg as () -> Unit
                val builder = StringBuilder()
                // With no pending answers, nothing is posted and navCallback runs right away.
                if (viewModel.pendingAnswers.isNotEmpty()) {
                    builder.append("[")
                    // Builds the array by hand: "[", then each answer's JSON, then a comma after
                    // every entry but the last, then "]". Two answers a and b give "[a,b]".
                    viewModel.pendingAnswers.forEachIndexed { index, answer ->
                        val answerJson = when (answer) {
                            is CommonAnswerPostData.BooleanAnswerPostData ->
                                toJsonOrNull(CommonAnswerPostData.BooleanAnswerPostData::class.java, answer)
                            is CommonAnswerPostData.IntAnswerPostData ->
                                toJsonOrNull(CommonAnswerPostData.IntAnswerPostData::class.java, answer)
                            is CommonAnswerPostData.LatLonAnswerPostData ->
                                toJsonOrNull(CommonAnswerPostData.LatLonAnswerPostData::class.java, answer)
                            is CommonAnswerPostData.MultiSelectIntAnswerPostData ->
                                toJsonOrNull(CommonAnswerPostData.MultiSelectIntAnswerPostData::class.java, answer)
                            is CommonAnswerPostData.MultiSelectNumAnswerPostData ->
                                toJsonOrNull(CommonAnswerPostData.MultiSelectNumAnswerPostData::class.java, answer)
                            is CommonAnswerPostData.MultiSelectTextAnswerPostData ->
                                toJsonOrNull(CommonAnswerPostData.MultiSelectTextAnswerPostData::class.java, answer)
                            is CommonAnswerPostData.NumericAnswerPostData ->
                                toJsonOrNull(CommonAnswerPostData.NumericAnswerPostData::class.java, answer)
                            is CommonAnswerPostData.TextAnswerPostData ->
                                toJsonOrNull(CommonAnswerPostData.TextAnswerPostData::class.java, answer)
                        }
                        // A null from toJsonOrNull is appended as the text null, so the array
                        // keeps one slot per answer.
                        builder.append(answerJson)
                        if (index != viewModel.pendingAnswers.lastIndex) {
                            builder.append(",")
                        }
                    }
                    builder.append("]")
                    // The POST runs through launchTask, and QuestionnaireStateHandler, built with
                    // navCallback, receives the outcome. navCallback is not called directly on
                    // this path.
                    viewModel.launchTask(
                        { postAnswersCoroutine(viewModel, builder) },
                        QuestionnaireStateHandler(viewModel, navCallback)::invoke
                    )
                } else {
                    navCallback.invoke()
                }
                Unit
            }
        }
        return result
    }

}

// Serializes an answer with Moshi; logs the failure and returns null if it cannot be serialized.
private fun <T> toJsonOrNull(type: Class<T>, data: T): String? {
    // A new Moshi instance with the reflection-based Kotlin adapter factory is built on every
    // call.
    val moshi = Moshi.Builder().add(com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory()).build()
    return try {
        moshi.adapter(type).toJson(data)
    } catch (e: Throwable) {
        android.util.Log.e("Utils", "fromJson: " + e.message)
        null
    }
}

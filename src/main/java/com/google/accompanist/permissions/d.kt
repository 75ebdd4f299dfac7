/*
 * Runs one of several unrelated one-argument bodies, chosen by condition. Each body casts first,
 * second and the argument p1 to the types that branch expects, and returns either Unit or a value
 * such as the MapView. Branches 0 and 2 take permission request results: they refresh the affected
 * MutablePermissionState entries, then forward the result to the caller's callback. Branch 1
 * stores a multiple-permission launcher. The remaining branches request maps, add calendar scroll
 * accessibility actions, draw a date-range selection band, fill lazy lists and pass selections to
 * view models. If condition and the captured values do not match, the first cast throws
 * ClassCastException.
 */
package com.google.accompanist.permissions

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.E
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.T0
import androidx.compose.runtime.Z
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.node.I
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.unit.LayoutDirection
import kotlinx.coroutines.x
import org.maplibre.android.maps.MapView
import si.garratia.praectice.database.data.PondEntity
import si.garratia.praectice.ui.components.MapReadyCallback
import si.garratia.praectice.ui.components.calendar.custom.CalendarColors
import si.garratia.praectice.ui.components.calendar.custom.CalendarComponents
import si.garratia.praectice.ui.components.calendar.custom.CalendarDateRange
import si.garratia.praectice.ui.components.calendar.custom.CalendarScrollAction
import si.garratia.praectice.ui.components.calendar.custom.CalendarTokens
import si.garratia.praectice.ui.components.questionnaire.QuestionnaireItemRenderer
import si.garratia.praectice.ui.data.LayerType
import si.garratia.praectice.ui.data.home.details.addPondItems
import si.garratia.praectice.ui.data.home.details.layerControlSelection
import si.garratia.praectice.ui.data.home.iot.IotDataStreamUiData
import si.garratia.praectice.ui.screens.home.FarmToggleAction
import si.garratia.praectice.viewmodels.home.farm.FarmDetailViewModel
import si.garratia.praectice.viewmodels.home.farm.FarmViewModel
import si.garratia.praectice.viewmodels.home.farm.IotDetailsViewModel
import si.garratia.praectice.viewmodels.map.MapListener

/**
 * One-argument lambda bodies selected by [condition]; [first] and [second] are the captured values.
 */
public class d(
    condition: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any, Any> {
    /**
     * Fixed at construction, so each invoke on one instance takes the same branch and expects the
     * same argument type.
     */
    val condition: Int

    init {
        this.condition = condition
    }

    override fun invoke(
        p1: Any,
    ): Any = when (this.condition) {
        0 -> {
            // Branch 0 receives the map from permission name to granted flag that a
            // multiple-permission request produces.
            val permissionsState = first as MutableMultiplePermissionsState
            val onPermissionsResult = second as Function1<Map<String, Boolean>,
                Unit>

            val result = p1 as Map<String, Boolean>
            val permissionIterator = result.keys.iterator()
            while (permissionIterator.hasNext()) {
                val permission = permissionIterator.next()
                // Only names present in both the result map and mutablePermissions are refreshed;
                // unknown names are skipped, and with duplicate entries find returns only the
                // first match.
                permissionsState.mutablePermissions.find {
                        permissionItem -> permissionItem.permission == permission
                }?.let { permissionState ->
                    val hasResult = result[permission] != null
                    // The key comes from the map's own key set, so this check fails only when the
                    // value stored for it is null.
                    if (hasResult) {
                        permissionState.refreshPermissionStatus()
                    }
                }
            }
            // The callback runs after every refresh, so it sees updated states, and it gets the
            // full map, including names the state does not track.
            onPermissionsResult(result)
            Unit
        }
        1 -> {
            val permissionsState = first as MutableMultiplePermissionsState
            val launcher = second as ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>
            p1 as DisposableEffectScope
            // The launcher is assigned to the shared state before the disposal result is built, as
            // StoreLauncherEffect does for a single permission.
            permissionsState.launcher = launcher
            androidx.activity.compose.c(12, permissionsState)
        }
        2 -> {
            val singlePermissionState = first as MutablePermissionState
            val onPermissionResult = second as Function1<Boolean, Unit>
            val result = p1 as Boolean
            // The status is refreshed before the callback runs; result itself is only forwarded,
            // not written into the state.
            singlePermissionState.refreshPermissionStatus()
            onPermissionResult(result)
            Unit
        }
        14 -> {
            val view = first as MapView
            val mapModel = second as MapListener
            p1 as Context
            // The map is requested only while the listener reports it as not ready, so a later
            // call after readiness registers no further callback.
            if (!mapModel.isMapReady) {
                view.getMapAsync(
                    MapReadyCallback(
                        mapModel,
                        0
                    )
                )
            }
            // The same MapView is returned whether or not a request was made.
            view
        }
        15 -> {
            val view = first as MapView
            val farmViewModel = second as FarmViewModel
            p1 as Context

            // Unlike branch 14, this requests the map on every call with no readiness check and
            // passes mode 1 to MapReadyCallback.
            view.getMapAsync(
                MapReadyCallback(
                    farmViewModel,
                    1
                )
            )
            view
        }
        16 -> {
            val lazyListState = first as E
            val coroutineScope = second as x
            val semanticsReceiver = p1 as SemanticsPropertyReceiver

            // Replaces any earlier custom actions with two, labelled with the Material3 previous
            // and next month strings; both share the same list state and scope and differ only in
            // CalendarScrollAction mode 0 or 1.
            semanticsReceiver.customActions = listOf(
                CustomAccessibilityAction(
                    splitties.init.appCtx.getString(androidx.compose.material3.R.string.m3c_date_range_picker_scroll_to_previous_month),
                    CalendarScrollAction(0, lazyListState, coroutineScope)
                ),
                CustomAccessibilityAction(
                    splitties.init.appCtx.getString(androidx.compose.material3.R.string.m3c_date_range_picker_scroll_to_next_month),
                    CalendarScrollAction(1, lazyListState, coroutineScope)
                )
            )
            Unit
        }
        17 -> {
            val rangeState = first as T0<CalendarDateRange?>
            val colors = second as CalendarColors
            val state = p1 as I
            // When the range is null nothing is drawn, but drawContent below still runs.
            val value = rangeState.value

            // Draws the background of the selected range behind the day cells
            if (value != null) {
                val selectionColor = colors.dayInSelectionRangeContainerColor
                val cellWidth = with(state) { CalendarComponents.cellSize.toPx() }
                val cellHeight = with(state) { CalendarComponents.cellSize.toPx() }
                val stateLayerHeight = with(state) { CalendarTokens.dayCellSize.toPx() }
                // Centres the state layer vertically in the cell; for example, a 48px cell with a
                // 40px layer gives a 4px offset.
                val verticalOffset = (cellHeight - stateLayerHeight) / 2
                // The width left after seven cells is split into seven equal gaps: a 350px width
                // with 40px cells leaves 70px, so each gap is 10px and each column begins 50px
                // after the previous one.
                val horizontalSpace = (state.size.width - 7 * cellWidth) / 7
                val (gridStart, gridEnd) = value.gridCoordinates
                val cellStride = cellWidth + horizontalSpace

                // The band starts at the cell centre when the first cell is the selection start,
                // otherwise at its left edge, plus half a gap; with the numbers above, a selection
                // start in column 2 gives 100 + 20 + 5 = 125.
                var startX = gridStart.x * cellStride +
                    (if (value.firstIsSelectionStart) cellWidth / 2 else 0f) +
                    horizontalSpace / 2
                val startY = gridStart.y * cellHeight + verticalOffset
                // The band ends at the cell centre when the last cell is the selection end,
                // otherwise at its right edge.
                var endX = gridEnd.x * cellStride +
                    (if (value.lastIsSelectionEnd) cellWidth / 2 else cellWidth) +
                    horizontalSpace / 2
                val endY = gridEnd.y * cellHeight + verticalOffset

                val isRtl = state.layoutDirection == LayoutDirection.Rtl
                if (isRtl) {
                    // In RTL both x positions are mirrored about the width, so startX ends up to
                    // the right of endX and widths computed from them turn negative.
                    startX = state.size.width - startX
                    endX = state.size.width - endX
                }

                // First row of the range
                state.drawRect(
                    color = selectionColor,
                    topLeft = Offset(x = startX, y = startY),
                    size = Size(
                        width = if (gridStart.y == gridEnd.y) {
                            // A single-row range spans start to end; the first row of a longer
                            // range runs to the trailing edge, which is x 0 in RTL, hence the
                            // width -startX.
                            endX - startX
                        } else if (isRtl) {
                            -startX
                        } else {
                            state.size.width - startX
                        },
                        height = stateLayerHeight
                    )
                )

                // Rows strictly between the first and last are filled across the whole width: with
                // gridStart.y 1 and gridEnd.y 4 the loop yields 2 and 1, placing bands at grid
                // rows 3 and 2. The last row then runs from the leading edge to endX.
                if (gridStart.y != gridEnd.y) {
                    // Full rows between the first and the last row
                    for (row in (gridEnd.y - gridStart.y - 1) downTo 1) {
                        state.drawRect(
                            color = selectionColor,
                            topLeft = Offset(x = 0f, y = row * cellHeight + startY),
                            size = Size(width = state.size.width, height = stateLayerHeight)
                        )
                    }

                    // Last row of the range
                    state.drawRect(
                        color = selectionColor,
                        topLeft = Offset(
                            x = if (state.layoutDirection != LayoutDirection.Ltr) state.size.width else 0f,
                            y = endY
                        ),
                        size = Size(
                            width = if (isRtl) endX - state.size.width else endX,
                            height = stateLayerHeight
                        )
                    )
                }
            }

            // Content is drawn after the bands, so the day cells sit on top of the selection
            // background.
            state.drawContent()
            Unit
        }
        18 -> {
            val questionnaireItems = first as ArrayList<*>
            val containerName = second as String
            val lazyRowScope = p1 as LazyListScope

            val size = questionnaireItems.size

            (lazyRowScope as androidx.compose.foundation.lazy.i).q(
                size,
                null,
                androidx.compose.animation.v(6, questionnaireItems),
                androidx.compose.runtime.internal.b(
                    -1091073711,
                    QuestionnaireItemRenderer(
                        questionnaireItems,
                        containerName,
                        questionnaireItems
                    ), true)
            )
            Unit
        }
        19 -> {
            val farmDetailViewModel = first as FarmDetailViewModel
            val displayMode = second as Z
            val layerType = p1 as LayerType

            // Returns whatever layerControlSelection returns, not Unit.
            farmDetailViewModel.layerControlSelection(
                displayMode, layerType
            )
        }
        20 -> {
            val ponds = first as ArrayList<PondEntity>
            val farmDetailViewModel = second as FarmDetailViewModel
            val lazyListScope = p1 as LazyListScope

            ponds.addPondItems(
                farmDetailViewModel, lazyListScope
            )
        }
        else -> {
            // The else branch covers every condition not listed above, including 3 to 13, so any
            // unlisted code reaches this IoT branch and its casts.
            val iotDetailsViewModel = first as IotDetailsViewModel
            val selectedDataStream = second as IotDataStreamUiData?
            val selectedCategory = p1 as String

            iotDetailsViewModel.categoryLabel.j(
                null,
                selectedCategory
            )

            // categoryLabel always receives the category, but indicator ranges load only when a
            // data stream is selected; null skips that step.
            if (selectedDataStream != null) {
                iotDetailsViewModel.loadIndicatorRange(
                    selectedDataStream,
                    FarmToggleAction(
                        iotDetailsViewModel,
                        0
                    )
                )
            }
            Unit
        }
    }
}

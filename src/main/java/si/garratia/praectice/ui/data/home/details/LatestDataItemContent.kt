/*
 * Draws one indexed row of status data by switching on the FarmStatusUiData subtype at that index.
 * Group headers, sensor info, separators and alarms each go to their own call. The caller's change
 * flags are widened into dirty, and dirty picks between drawing the row and calling N(). An item
 * that matches none of the four subtypes makes the row throw.
 */
package si.garratia.praectice.ui.data.home.details

import androidx.compose.foundation.lazy.d
import androidx.compose.material3.Q1
import androidx.compose.runtime.l
import androidx.compose.ui.res.e

import si.garratia.praectice.ui.data.home.iot.FarmStatusUiData
import si.garratia.praectice.ui.theme.AppTheme

private class LatestDataItemContent(private val items: List<*>) :
    Function4<d, Int, l, Int, Unit> {
    override fun invoke(scope: d, index: Int, composer: l, changed: Int) {
        val composerImpl = composer as androidx.compose.runtime.p
        // Change flags for the scope and index parameters
        var dirty = changed
        if (changed and 0x6 == 0) {
            dirty = dirty or if (composerImpl.g(scope)) 0x4 else 0x2
        }
        if (changed and 0x30 == 0) {
            dirty = dirty or if (composerImpl.e(index)) 0x20 else 0x10
        }
        // Example: changed = 0 with both checks false gives dirty 0x12, and 0x12 and 0x93 is 0x12,
        // not 0x92, so the row is drawn.
        if (composerImpl.K(dirty and 0x1, dirty and 0x93 != 0x92)) {
            // Items that are not FarmStatusUiData fail this cast with ClassCastException before
            // any branch runs.
            val status: FarmStatusUiData = items.get(index) as FarmStatusUiData
            composerImpl.T(-1563250613)
            if (status is FarmStatusUiData.GroupAndTime) {
                composerImpl.T(-881709541)
                FarmStatusGroupItem(status, composerImpl, 0)
                composerImpl.p(false)
            } else if (status is FarmStatusUiData.SensorInfo) {
                composerImpl.T(-881706596)
                FarmStatusSensorInfo(status, composerImpl, 0)
                composerImpl.p(false)
            } else if (status is FarmStatusUiData.Separator) {
                composerImpl.T(-881703397)
                // The separator takes both its horizontal and vertical spacing from the AppTheme
                // dimensions rather than from fixed values.
                val horizontalPadding = AppTheme.getDimensions().horizontalPadding
                val verticalPadding = AppTheme.getDimensions().verticalPadding
                Q1.e(
                    androidx.compose.foundation.layout.c.t(
                        androidx.compose.ui.p.a,
                        horizontalPadding,
                        verticalPadding
                    ), 0.0F, androidx.compose.ui.graphics.r.b_2, composerImpl, 384, 2
                )
                composerImpl.p(false)
            } else if (status is FarmStatusUiData.Alarm) {
                composerImpl.T(-1562666295)
                AlarmItem(status, composerImpl, 0)
                composerImpl.p(false)
            } else {
                composerImpl.T(-881711432)
                composerImpl.p(false)
                throw e(0)
            }
            composerImpl.p(false)
        } else {
            composerImpl.N()
        }
    }
}

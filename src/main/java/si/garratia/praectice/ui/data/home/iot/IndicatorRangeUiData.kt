/*
 * Holds an indicator's optional bounds, its severity ranges and a severity lookup.
 */
package si.garratia.praectice.ui.data.home.iot

import android.graphics.Color

data class IndicatorRangeUiData(
    val minValue: Float?,
    val maxValue: Float?,
    val severityMap: Map<SeverityDef, Severity>,
    val ranges: List<SeverityRange>
) {
    /**
     * Unknown severities fall back to a black Normal entry, so callers never get null.
     */
    fun getSeverity(severity: SeverityDef): Severity {
        return severityMap.getOrDefault(
            severity,
            Severity(SeverityDef.Normal, SeverityDef.Normal.str, Color.BLACK, 0f, false)
        )
    }
}

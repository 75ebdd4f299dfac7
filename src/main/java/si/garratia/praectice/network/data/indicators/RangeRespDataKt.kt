/*
 * Converts a range response into a SeverityRange, resolving the scope key through
 * SeverityDef.fromStr.
 */
@file:JvmName("RangeRespDataKt")

package si.garratia.praectice.network.data.indicators

import si.garratia.praectice.ui.data.home.iot.SeverityDef
import si.garratia.praectice.ui.data.home.iot.SeverityRange

fun RangeRespData.toUiData(): SeverityRange {
    // Null bounds become 0f and a null solution becomes an empty string, so a range with both
    // bounds missing reads as 0 to 0.
    return SeverityRange(
        SeverityDef.fromStr(scopeKey),
        lowValue?.toFloat() ?: 0f,
        highValue?.toFloat() ?: 0f,
        solution ?: ""
    )
}

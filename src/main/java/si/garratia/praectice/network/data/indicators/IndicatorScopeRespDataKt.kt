/*
 * Converts a scope response into a Severity, resolving its key through SeverityDef.fromStr and its
 * color string through Utils.parseColorRGBA.
 */
@file:JvmName("IndicatorScopeRespDataKt")

package si.garratia.praectice.network.data.indicators

import si.garratia.praectice.ui.data.home.iot.Severity
import si.garratia.praectice.ui.data.home.iot.SeverityDef
import si.garratia.praectice.utils.Utils

fun IndicatorScopeRespData.toUiData(): Severity {
    val scopeDef = SeverityDef.fromStr(scopeKey)

    // A null score becomes 0f and a null isAlert becomes false.
    return Severity(
        scopeDef,
        scopeDef.str,
        Utils.parseColorRGBA(color),
        score?.toFloat() ?: 0f,
        isAlert ?: false
    )
}

/*
 * Holds one alarm range as decoded from JSON, with every field nullable and bounds kept as low and
 * high doubles.
 */
package si.garratia.praectice.network.data.indicators.alarms

import com.squareup.moshi.Json

import si.garratia.praectice.network.data.indicators.CategoryRespData
import si.garratia.praectice.network.data.indicators.IndicatorScopeRespData

data class Range(
    val id: Long?,
    val category: CategoryRespData?,
    val highValue: Double?,
    val indicator: Indicator?,
    val lowValue: Double?,
    @Json(name = "property")
    val propertyResp: Property?,
    val scope: IndicatorScopeRespData?,
    val scopeKey: String?,
    val solution: String?
)

@file:JvmName("FarmTypeColors")

package si.garratia.praectice.ui.data

import androidx.compose.ui.graphics.Color

/**
 * The kinds of GeoJSON feature a farm is made of, read from a feature's "Type" property. Each kind
 * has its own map source and layer ids and its own colours.
 */
enum class FarmType(
    val featureId: String,
    val fillLayerId: String,
    val layerSourceId: String,
    val colorData: ColorData,
) {
    Generic("generic-feature-id", "generic-fill-layer-id", "generic-layer-source-id", colors(0xFF9E9E9E, 0xFF616161)),
    Farm("farm-feature-id", "farm-fill-layer-id", "farm-layer-source-id", colors(0xFFFFEB3B, 0xFFF57F17)),
    Field("field-feature-id", "field-fill-layer-id", "field-layer-source-id", colors(0xFF8BC34A, 0xFF33691E)),
    Pond("pond-feature-id", "pond-fill-layer-id", "pond-layer-source-id", colors(0xFF03A9F4, 0xFF01579B)),
    Water("water-feature-id", "water-fill-layer-id", "water-layer-source-id", colors(0xFF00BCD4, 0xFF006064)),
    Sewage("sewage-feature-id", "sewage-fill-layer-id", "sewage-layer-source-id", colors(0xFF795548, 0xFF3E2723)),
    SolarStation("solar-feature-id", "solar-fill-layer-id", "solar-layer-source-id", colors(0xFFFF9800, 0xFFE65100)),
    WeatherStation("weather-feature-id", "weather-fill-layer-id", "weather-layer-source-id", colors(0xFF9C27B0, 0xFF4A148C)),
    MBR("mbr-feature-id", "mbr-fill-layer-id", "mbr-layer-source-id", colors(0xFF607D8B, 0xFF263238)),
    Unknown("unknown-feature-id", "unknown-fill-layer-id", "unknown-layer-source-id", colors(0xFFBDBDBD, 0xFF424242));

    companion object {
        /**
         * The "Type" text of a feature, compared with the names above; anything else is Unknown.
         */
        fun fromString(typeStr: String): FarmType =
            entries.firstOrNull { it.name.equals(typeStr, ignoreCase = true) } ?: Unknown
    }
}

/**
 * Half-transparent fill and a solid stroke; a selected feature is drawn in red.
 */
private fun colors(fill: Long, stroke: Long) = ColorData(
    fillColor = Color(fill).copy(alpha = 0.4f),
    strokeColor = Color(stroke),
    selectedFillColor = Color(0xFFF44336).copy(alpha = 0.6f),
    selectedStrokeColor = Color(0xFFB71C1C),
)

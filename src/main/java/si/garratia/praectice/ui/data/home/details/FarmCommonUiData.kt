/*
 * Defines the immutable UI records for items shown on the map, as a sealed hierarchy that shares
 * id, type, text, timestamp, GeoJSON and MapLibre Feature fields. Each nested subtype adds its own
 * fields. Most subtypes also implement ICategoryName and IEnabledData. categoryPlaceName gives
 * callers one way to read a category label from any subtype, falling back to an empty string.
 */
package si.garratia.praectice.ui.data.home.details

import org.maplibre.geojson.Feature
import si.garratia.praectice.ui.data.FarmType

/**
 * Every implementation shown is nested here, so a `when` over these subtypes can be exhaustive
 * without an else branch.
 */
sealed interface FarmCommonUiData {
    val fid: Long
    val typeStr: String
    val type: FarmType
    val name: String
    val description: String
    /**
     * Timestamps are stored twice: as nullable raw millis and as the display strings created and
     * updated. Nothing in these types links the two.
     */
    val createdTimeMillis: Long?
    val created: String
    val updatedTimeMillis: Long?
    val updated: String
    /**
     * The raw geoJson text and the parsed feature are independent constructor values. Nothing here
     * checks that they describe the same geometry.
     */
    val geoJson: String
    val feature: Feature

    /**
     * This is computed on every read rather than stored, so it takes no part in data-class equals,
     * hashCode or copy. It returns "" for CommonUiData and FarmUiData, which do not implement
     * ICategoryName.
     */
    val categoryPlaceName: String
        get() = when (this) {
            is ICategoryName -> categoryName
            else -> ""
        }

    /**
     * Holds only the shared fields, so categoryPlaceName is always "" for it.
     */
    data class CommonUiData(
        override val fid: Long,
        override val typeStr: String,
        override val type: FarmType,
        override val name: String,
        override val description: String,
        override val createdTimeMillis: Long?,
        override val created: String,
        override val updatedTimeMillis: Long?,
        override val updated: String,
        override val geoJson: String,
        override val feature: Feature,
    ) : FarmCommonUiData

    /**
     * categoryName defaults to "" unless the caller supplies one.
     */
    data class MbrUiData(
        override val fid: Long,
        override val typeStr: String,
        override val type: FarmType,
        override val name: String,
        override val description: String,
        override val createdTimeMillis: Long?,
        override val created: String,
        override val updatedTimeMillis: Long?,
        override val updated: String,
        override val geoJson: String,
        override val feature: Feature,
        override val enabled: Boolean,
        override val categoryName: String = "",
    ) : ICategoryName, IEnabledData, FarmCommonUiData

    /**
     * Adds owner, but has no enabled flag and no category, unlike the other specific subtypes.
     */
    data class FarmUiData(
        override val fid: Long,
        override val typeStr: String,
        override val type: FarmType,
        override val name: String,
        override val description: String,
        val owner: String,
        override val createdTimeMillis: Long?,
        override val created: String,
        override val updatedTimeMillis: Long?,
        override val updated: String,
        override val geoJson: String,
        override val feature: Feature,
    ) : FarmCommonUiData

    /**
     * categoryName defaults to cropType only at construction. For example, if it is built with
     * cropType "Wheat", categoryName is "Wheat". A later copy(cropType = "Corn") keeps
     * categoryName "Wheat", because copy passes the current value.
     */
    data class FieldUiData(
        override val fid: Long,
        override val typeStr: String,
        override val type: FarmType,
        override val name: String,
        override val description: String,
        override val createdTimeMillis: Long?,
        override val created: String,
        override val updatedTimeMillis: Long?,
        override val updated: String,
        override val geoJson: String,
        override val feature: Feature,
        override val enabled: Boolean,
        val cropType: String,
        val treatmentType: String,
        override val categoryName: String = cropType,
    ) : ICategoryName, IEnabledData, FarmCommonUiData

    /**
     * categoryName defaults to fishType, with the same copy caveat as FieldUiData.
     */
    data class PondUiData(
        override val fid: Long,
        override val typeStr: String,
        override val type: FarmType,
        override val name: String,
        override val description: String,
        override val createdTimeMillis: Long?,
        override val created: String,
        override val updatedTimeMillis: Long?,
        override val updated: String,
        override val geoJson: String,
        override val feature: Feature,
        override val enabled: Boolean,
        val fishType: String,
        override val categoryName: String = fishType,
    ) : ICategoryName, IEnabledData, FarmCommonUiData

    /**
     * This has the same fields as MbrUiData. Only the class type tells the two apart.
     */
    data class SolarStationUiData(
        override val fid: Long,
        override val typeStr: String,
        override val type: FarmType,
        override val name: String,
        override val description: String,
        override val createdTimeMillis: Long?,
        override val created: String,
        override val updatedTimeMillis: Long?,
        override val updated: String,
        override val geoJson: String,
        override val feature: Feature,
        override val enabled: Boolean,
        override val categoryName: String = "",
    ) : ICategoryName, IEnabledData, FarmCommonUiData

    /**
     * Like SolarStationUiData, this has no fields of its own and an empty default category.
     */
    data class WeatherStationUiData(
        override val fid: Long,
        override val typeStr: String,
        override val type: FarmType,
        override val name: String,
        override val description: String,
        override val createdTimeMillis: Long?,
        override val created: String,
        override val updatedTimeMillis: Long?,
        override val updated: String,
        override val geoJson: String,
        override val feature: Feature,
        override val enabled: Boolean,
        override val categoryName: String = "",
    ) : ICategoryName, IEnabledData, FarmCommonUiData
}

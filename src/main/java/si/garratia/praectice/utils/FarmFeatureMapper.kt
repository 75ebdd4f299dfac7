/*
 * Converts a MapLibre GeoJSON Feature into the FarmCommonUiData subtype for a given FarmType. Each
 * supported branch first reads the shared fields through parseCommonData. It then copies them into
 * its own data class along with type-specific properties: Owner for farms, CropType and
 * TreatmentType for fields, FishType for ponds, and an Enabled flag for the three device types.
 * Property reads that fail are logged and replaced by defaults rather than thrown. Generic, Water
 * and Sewage throw NotImplementedError, and Unknown returns null.
 */
package si.garratia.praectice.utils

import com.google.gson.JsonElement
import org.maplibre.geojson.Feature
import si.garratia.praectice.ui.data.FarmType
import si.garratia.praectice.ui.data.home.details.FarmCommonUiData

class FarmFeatureMapper {

    /**
     * Returns null only for FarmType.Unknown, while three other types throw, so callers must
     * handle both outcomes.
     */
    fun toFarmCommonData(
        farmType: FarmType,
        feature: Feature
    ): FarmCommonUiData? {
        // The when is the return expression and has no else branch, so it must list every FarmType
        // value; adding a value to FarmType requires a branch here.
        return when (farmType) {
            FarmType.Generic -> throw NotImplementedError()
            FarmType.Farm -> {
                val commonData = feature.parseCommonData()
                // A missing Owner key leaves ownerValue null. A value that asString cannot
                // convert, such as a JSON object, throws; the error is logged and ownerValue also
                // stays null. Both cases end as an empty owner, while a number such as 5 becomes
                // "5".
                val ownerProperty: JsonElement? = feature.getProperty("Owner")
                var ownerValue: String? = null
                if (ownerProperty != null) {
                    try {
                        ownerValue = ownerProperty.asString
                    } catch (e: Throwable) {
                        Utils.logError(e, StringBuilder("error: "), "getStringProperty")
                    }
                }
                val owner = ownerValue.orEmpty()
                // commonData.feature is the same object as feature, because parseCommonData stores
                // its receiver; the other branches pass feature directly.
                FarmCommonUiData.FarmUiData(
                    fid = commonData.fid,
                    typeStr = commonData.typeStr,
                    type = commonData.type,
                    name = commonData.name,
                    description = commonData.description,
                    owner = owner,
                    createdTimeMillis = commonData.createdTimeMillis,
                    created = commonData.created,
                    updatedTimeMillis = commonData.updatedTimeMillis,
                    updated = commonData.updated,
                    geoJson = commonData.geoJson,
                    feature = commonData.feature
                )
            }

            FarmType.Field -> {
                val commonData = feature.parseCommonData()
                // Unlike the device branches, Field and Pond get enabled through
                // Utils.getBooleanProperty instead of reading Enabled inline.
                FarmCommonUiData.FieldUiData(
                    fid = commonData.fid,
                    typeStr = commonData.typeStr,
                    type = commonData.type,
                    name = commonData.name,
                    description = commonData.description,
                    createdTimeMillis = commonData.createdTimeMillis,
                    created = commonData.created,
                    updatedTimeMillis = commonData.updatedTimeMillis,
                    updated = commonData.updated,
                    geoJson = commonData.geoJson,
                    feature = feature,
                    enabled = Utils.getBooleanProperty(feature),
                    cropType = Utils.getStringProperty("CropType", feature).orEmpty(),
                    treatmentType = Utils.getStringProperty("TreatmentType", feature).orEmpty(),
                )
            }

            FarmType.Pond -> {
                val commonData = feature.parseCommonData()
                FarmCommonUiData.PondUiData(
                    fid = commonData.fid,
                    typeStr = commonData.typeStr,
                    type = commonData.type,
                    name = commonData.name,
                    description = commonData.description,
                    createdTimeMillis = commonData.createdTimeMillis,
                    created = commonData.created,
                    updatedTimeMillis = commonData.updatedTimeMillis,
                    updated = commonData.updated,
                    geoJson = commonData.geoJson,
                    feature = feature,
                    enabled = Utils.getBooleanProperty(feature),
                    fishType = Utils.getStringProperty("FishType", feature).orEmpty(),
                )
            }

            FarmType.Water -> throw NotImplementedError()
            FarmType.Sewage -> throw NotImplementedError()
            FarmType.SolarStation -> {
                val commonData = feature.parseCommonData()
                // The flag defaults to false. If Enabled is absent, it stays false. If asBoolean
                // throws on a value such as a JSON object, the error is logged and false is kept.
                // A number such as 1 reads as false without an error. The WeatherStation and MBR
                // branches repeat this read unchanged.
                val enabledProperty: JsonElement? = feature.getProperty("Enabled")
                var enabledDevice = false
                if (enabledProperty != null) {
                    try {
                        enabledDevice = enabledProperty.asBoolean
                    } catch (e: Throwable) {
                        Utils.logError(e, StringBuilder("error: "), "getBooleanProperty")
                    }
                }
                FarmCommonUiData.SolarStationUiData(
                    fid = commonData.fid,
                    typeStr = commonData.typeStr,
                    type = commonData.type,
                    name = commonData.name,
                    description = commonData.description,
                    createdTimeMillis = commonData.createdTimeMillis,
                    created = commonData.created,
                    updatedTimeMillis = commonData.updatedTimeMillis,
                    updated = commonData.updated,
                    geoJson = commonData.geoJson,
                    feature = feature,
                    enabled = enabledDevice
                )
            }

            FarmType.WeatherStation -> {
                val commonData = feature.parseCommonData()
                val enabledProperty: JsonElement? = feature.getProperty("Enabled")
                var enabledDevice = false
                if (enabledProperty != null) {
                    try {
                        enabledDevice = enabledProperty.asBoolean
                    } catch (e: Throwable) {
                        Utils.logError(e, StringBuilder("error: "), "getBooleanProperty")
                    }
                }
                FarmCommonUiData.WeatherStationUiData(
                    fid = commonData.fid,
                    typeStr = commonData.typeStr,
                    type = commonData.type,
                    name = commonData.name,
                    description = commonData.description,
                    createdTimeMillis = commonData.createdTimeMillis,
                    created = commonData.created,
                    updatedTimeMillis = commonData.updatedTimeMillis,
                    updated = commonData.updated,
                    geoJson = commonData.geoJson,
                    feature = feature,
                    enabled = enabledDevice
                )
            }

            FarmType.MBR -> {
                val commonData = feature.parseCommonData()
                val enabledProperty: JsonElement? = feature.getProperty("Enabled")
                var enabledDevice = false
                if (enabledProperty != null) {
                    try {
                        enabledDevice = enabledProperty.asBoolean
                    } catch (e: Throwable) {
                        Utils.logError(e, StringBuilder("error: "), "getBooleanProperty")
                    }
                }
                FarmCommonUiData.MbrUiData(
                    fid = commonData.fid,
                    typeStr = commonData.typeStr,
                    type = commonData.type,
                    name = commonData.name,
                    description = commonData.description,
                    createdTimeMillis = commonData.createdTimeMillis,
                    created = commonData.created,
                    updatedTimeMillis = commonData.updatedTimeMillis,
                    updated = commonData.updated,
                    geoJson = commonData.geoJson,
                    feature = feature,
                    enabled = enabledDevice
                )
            }

            FarmType.Unknown -> null
        }
    }

    /**
     * This member extension can be called only inside FarmFeatureMapper or with an instance in
     * scope; it gathers the fields shared by every farm type and keeps the receiver as feature.
     */
    fun Feature.parseCommonData(): FarmCommonUiData.CommonUiData {
        // Fid falls back to -1 when it is missing or unreadable: a string "42" parses to 42, while
        // "abc" makes asLong throw NumberFormatException, which is logged.
        val fidProperty: JsonElement? = getProperty("Fid")
        var fidValue: Long? = null
        if (fidProperty != null) {
            try {
                fidValue = fidProperty.asLong
            } catch (e: Throwable) {
                Utils.logError(e, StringBuilder("error: "), "getLongProperty")
            }
        }
        val fid = fidValue ?: -1L
        // A missing Type gives an empty typeStr, which is still passed to FarmType.fromString;
        // Name and Description likewise default to empty strings.
        val typeStr = Utils.getStringProperty("Type", this).orEmpty()
        val type = FarmType.fromString(typeStr)
        val name = Utils.getStringProperty("Name", this).orEmpty()
        val description = Utils.getStringProperty("Description", this).orEmpty()
        // createdStr stays nullable while updatedStr becomes an empty string, so when both dates
        // are missing, stringToTimestamp receives null for the created date and an empty string
        // for the updated one.
        val createdStr = Utils.getStringProperty("DateCreated", this)
        val updatedStr = Utils.getStringProperty("DateUpdated", this).orEmpty()
        // The updated timestamp is computed once and reused for both updatedTimeMillis and the
        // relative time text, where a null result is passed as -1.
        val updatedTimeMillis = Utils.stringToTimestamp(updatedStr)
        // geoJson falls back to an empty string when toJson returns null, and splitties' appCtx
        // supplies the Context for getTimeAgo.
        return FarmCommonUiData.CommonUiData(
            fid = fid,
            typeStr = typeStr,
            type = type,
            name = name,
            description = description,
            createdTimeMillis = Utils.stringToTimestamp(createdStr),
            created = Utils.getDateTimeString(createdStr, null, null),
            updatedTimeMillis = updatedTimeMillis,
            updated = Utils.getTimeAgo(splitties.init.appCtx, updatedTimeMillis ?: -1L),
            geoJson = toJson().orEmpty(),
            feature = this
        )
    }
}

/*
 * Builds a click handler that opens FarmDetails with the farm's geoJson, wrapped in NavData named
 * FarmGeoJsonArg.
 */
package si.garratia.praectice.ui.screens.home

import si.garratia.praectice.ui.data.home.details.FarmCommonUiData
import si.garratia.praectice.ui.navigation.data.NavData
import si.garratia.praectice.ui.navigation.graphs.NavGraphCallback

/**
 * The geoJson comes from the farmData captured here, not from the argument the handler receives.
 */
fun FarmDetailsNavigation(
    navigator: NavGraphCallback,
    farmData: FarmCommonUiData.FarmUiData,
): (FarmCommonUiData.FarmUiData) -> Unit =
    {
        navigator(null, "FarmDetails", false, NavData("FarmGeoJsonArg", farmData.geoJson))
    }

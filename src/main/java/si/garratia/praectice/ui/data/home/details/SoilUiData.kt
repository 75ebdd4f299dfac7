/*
 * Pairs a date string with soil readings at six depths, each holding four values.
 */
package si.garratia.praectice.ui.data.home.details

data class SoilUiData(
    val date: String,
    val depth5: SoilDepthUiData,
    val depth15: SoilDepthUiData,
    val depth25: SoilDepthUiData,
    val depth35: SoilDepthUiData,
    val depth45: SoilDepthUiData,
    val depth55: SoilDepthUiData
)

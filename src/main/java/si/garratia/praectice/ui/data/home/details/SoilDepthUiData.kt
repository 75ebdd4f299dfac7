/*
 * Holds four value-with-unit soil readings taken at a single depth.
 */
package si.garratia.praectice.ui.data.home.details

data class SoilDepthUiData(
    val temperature: ValueUnitUiData,
    val moisture: ValueUnitUiData,
    val moistureSummed: ValueUnitUiData,
    val salinity: ValueUnitUiData
)

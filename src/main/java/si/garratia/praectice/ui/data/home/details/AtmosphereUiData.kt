/*
 * Immutable record of a date string and five measurements, each held as a ValueUnitUiData.
 */
package si.garratia.praectice.ui.data.home.details

data class AtmosphereUiData(
    val date: String,
    val temperature: ValueUnitUiData,
    val humidity: ValueUnitUiData,
    val pressure: ValueUnitUiData,
    val precipitation: ValueUnitUiData,
    val windSpeed: ValueUnitUiData,
)

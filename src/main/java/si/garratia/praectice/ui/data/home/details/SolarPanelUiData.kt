/*
 * Holds only one integer, test, as the whole solar panel data.
 */
package si.garratia.praectice.ui.data.home.details

data class SolarPanelUiData(
    val test: Int
)

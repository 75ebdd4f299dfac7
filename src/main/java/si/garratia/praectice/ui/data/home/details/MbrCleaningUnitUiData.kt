/*
 * Groups eight value-with-unit readings for one MBR cleaning unit: dissolved oxygen and pH for
 * tanks T1, T2 and T3, T3 section pressure, and water temperature.
 */
package si.garratia.praectice.ui.data.home.details

data class MbrCleaningUnitUiData(
    val disolvedOxigenT1DeNitrificationTank: ValueUnitUiData,
    val disolvedOxigenT2NitrificationTank: ValueUnitUiData,
    val disolvedOxigenT3UfTank: ValueUnitUiData,
    val phT1DeNitrificationTank: ValueUnitUiData,
    val phT2NitrificationTank: ValueUnitUiData,
    val phT3UfTank: ValueUnitUiData,
    val sectionPressureT3UfTank: ValueUnitUiData,
    val waterTemperature: ValueUnitUiData
)

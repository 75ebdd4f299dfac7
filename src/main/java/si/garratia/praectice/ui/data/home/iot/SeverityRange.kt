/*
 * Ties a SeverityDef to a value band and solution text.
 */
package si.garratia.praectice.ui.data.home.iot

data class SeverityRange(
        val severity: SeverityDef,
        val lowValue: Float,
        val highValue: Float,
        val solution: String
)

/*
 * Pairs a SeverityDef with its display name, color, score, alert flag.
 */
package si.garratia.praectice.ui.data.home.iot

data class Severity(
        val severity: SeverityDef,
        val displayName: String,
        val color: Int,
        val score: Float,
        val isAlert: Boolean
)

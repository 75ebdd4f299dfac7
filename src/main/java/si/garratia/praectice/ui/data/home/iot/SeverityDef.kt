/*
 * Three severity levels, each keyed by a matching string.
 */
package si.garratia.praectice.ui.data.home.iot

enum class SeverityDef(val str: String) {

    Normal("Normal"),
    Warning("Warning"),
    Critical("Critical");

    companion object {
        /**
         * Exact, case-sensitive match on str; null or unknown text such as "critical" yields
         * Normal.
         */
        fun fromStr(strIn: String?): SeverityDef {
            return when (strIn) {
                Normal.str ->
                    Normal
                Warning.str ->
                    Warning
                Critical.str ->
                    Critical
                else ->
                    Normal
            }
        }
    }
}

package si.garratia.praectice.ui.data.home.details

/**
 * Holds a value string together with the Int unitResId; equality compares both.
 */
data class ValueUnitUiData(
    val value: String,
    val unitResId: Int
)

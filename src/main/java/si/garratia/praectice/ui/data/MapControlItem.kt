/*
 * Pairs a FarmType with the integer resource id of the icon shown for it.
 */
package si.garratia.praectice.ui.data

data class MapControlItem(val farmType: FarmType, val iconResId: Int)

/*
 * Two singleton cases in a sealed type, so a when over them can be exhaustive.
 */
package si.garratia.praectice.ui.data.home

sealed interface HomeUiType {
    data object Settings : HomeUiType
    data object FarmList : HomeUiType
}

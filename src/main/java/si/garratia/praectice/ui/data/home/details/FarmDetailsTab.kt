/*
 * Describes the tabs of the farm details screen, each with a display label and an optional icon
 * resource; because the interface is sealed, a `when` over its five variants can be exhaustive.
 */
package si.garratia.praectice.ui.data.home.details

import si.garratia.praectice.R

/**
 * Each default name is read from a string resource through splitties' `appCtx` whenever a tab is
 * built without a name, so the context must be ready first; data class equality makes two such
 * tabs equal.
 */
sealed interface FarmDetailsTab {
    val name: String
    val iconResId: Int?

    data class Ponds(
        override val name: String =
            splitties.init.appCtx
                .getString(R.string.farm_details_tab_ponds),
        override val iconResId: Int? = R.drawable.pond_fish
    ) : FarmDetailsTab

    data class Latest(
        override val name: String =
            splitties.init.appCtx
                .getString(R.string.farm_details_tab_latest),
        override val iconResId: Int? = R.drawable.iot_sensor
    ) : FarmDetailsTab

    data class Other(
        override val name: String =
            splitties.init.appCtx
                .getString(R.string.farm_details_tab_other),
        override val iconResId: Int? = R.drawable.others
    ) : FarmDetailsTab

    data class Map(
        override val name: String =
            splitties.init.appCtx
                .getString(R.string.farm_details_tab_map),
        override val iconResId: Int? = R.drawable.map_icon
    ) : FarmDetailsTab

    data class Fields(
        override val name: String =
            splitties.init.appCtx
                .getString(R.string.farm_details_tab_fields),
        override val iconResId: Int? = R.drawable.field_leaf
    ) : FarmDetailsTab
}

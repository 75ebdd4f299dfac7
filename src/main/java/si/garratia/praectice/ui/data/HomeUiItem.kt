/*
 * One item, given by its kind plus the drawable and string resource IDs for its icon and text.
 */
package si.garratia.praectice.ui.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class HomeUiItem(
    val type: HomeItemType,
    @DrawableRes val iconResId: Int,
    @StringRes val textResId: Int
)

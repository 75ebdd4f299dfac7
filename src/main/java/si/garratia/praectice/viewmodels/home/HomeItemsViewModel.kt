/*
 * Supplies the fixed home screen entries, each pairing a HomeItemType with a drawable icon and a
 * string label resource. The list is built once in init and never reassigned, so every instance
 * holds the same three entries in the same order: questionnaire, data source, then monitored
 * areas.
 */
package si.garratia.praectice.viewmodels.home

import si.garratia.praectice.R
import si.garratia.praectice.ui.data.HomeItemType
import si.garratia.praectice.ui.data.HomeUiItem
import si.garratia.praectice.viewmodels.BaseViewModel

class HomeItemsViewModel : BaseViewModel() {
    val items: List<HomeUiItem>

    init {
        items = listOf(
            HomeUiItem(
                type = HomeItemType.Questionnaire,
                iconResId = R.drawable.questionnaire,
                textResId = R.string.home_questionnaire
            ),
            HomeUiItem(
                type = HomeItemType.DataSource,
                iconResId = R.drawable.manage_datasource,
                textResId = R.string.home_manage_my_datasource
            ),
            HomeUiItem(
                type = HomeItemType.MonitoredAreas,
                iconResId = R.drawable.monitored_areas,
                textResId = R.string.home_manage_monitored_areas
            )
        )
    }
}

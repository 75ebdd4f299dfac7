package si.garratia.praectice.viewmodels.home

import si.garratia.praectice.R
import si.garratia.praectice.ui.data.HomeItemType
import si.garratia.praectice.ui.data.HomeUiItem
import si.garratia.praectice.viewmodels.BaseViewModel

class HomeItemsViewModel : BaseViewModel() {
    init {
        // Three entries, each pairing an item type with a drawable and a string resource.
        listOf(
            HomeUiItem(
                type = HomeItemType.Questionnaire,
                image = R.drawable.questionnaire,
                text = R.string.home_questionnaire
            ),
            HomeUiItem(
                type = HomeItemType.DataSource,
                image = R.drawable.manage_datasource,
                text = R.string.home_manage_my_datasource
            ),
            HomeUiItem(
                type = HomeItemType.MonitoredAreas,
                image = R.drawable.monitored_areas,
                text = R.string.home_manage_monitored_areas
            )
        )
    }
}

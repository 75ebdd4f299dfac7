/*
 * Click callback that forwards the clicked item's own type and fid to the view model's
 * selectFeature.
 */
package si.garratia.praectice.ui.data.home.details

import si.garratia.praectice.viewmodels.home.farm.FarmDetailViewModel

internal class OtherItemClickHandler(private val viewModel: FarmDetailViewModel) :
    (FarmCommonUiData) -> Unit {
    override fun invoke(itemClicked: FarmCommonUiData) {
        viewModel.selectFeature(itemClicked.type, itemClicked.fid)
    }
}

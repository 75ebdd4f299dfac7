/*
 * Click callback for pond rows that passes the clicked pond's fid to selectFeature, always tagged
 * as FarmType.Pond.
 */
package si.garratia.praectice.ui.data.home.details

import si.garratia.praectice.ui.data.FarmType
import si.garratia.praectice.viewmodels.home.farm.FarmDetailViewModel

internal class PondItemClickHandler(private val viewModel: FarmDetailViewModel) :
    (FarmCommonUiData.PondUiData) -> Unit {
    override fun invoke(pondClicked: FarmCommonUiData.PondUiData) {
        viewModel.selectFeature(FarmType.Pond, pondClicked.fid)
    }
}

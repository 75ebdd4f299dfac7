/*
 * Click callback for field rows that passes the clicked field's fid to selectFeature, always
 * tagged as FarmType.Field.
 */
package si.garratia.praectice.ui.data.home.details

import si.garratia.praectice.ui.data.FarmType
import si.garratia.praectice.viewmodels.home.farm.FarmDetailViewModel

internal class FieldItemClickHandler(private val viewModel: FarmDetailViewModel) :
    (FarmCommonUiData.FieldUiData) -> Unit {
    override fun invoke(fieldClicked: FarmCommonUiData.FieldUiData) {
        viewModel.selectFeature(FarmType.Field, fieldClicked.fid)
    }
}

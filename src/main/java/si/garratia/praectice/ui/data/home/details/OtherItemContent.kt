/*
 * Draws one indexed row and passes every FarmCommonUiData item to OtherItem without filtering by
 * subtype. The click callback is an OtherItemClickHandler over the shared view model, so each
 * item's own type decides what selectFeature receives.
 */
package si.garratia.praectice.ui.data.home.details

import androidx.compose.foundation.lazy.d
import androidx.compose.runtime.l

import si.garratia.praectice.viewmodels.home.farm.FarmDetailViewModel

private class OtherItemContent(
    private val items: List<*>,
    private val viewModel: FarmDetailViewModel
) :
    Function4<d, Int, l, Int, Unit> {
    override fun invoke(scope: d, index: Int, composer: l, changed: Int) {
        val composerImpl = composer as androidx.compose.runtime.p
        // Change flags for the scope and index parameters
        var dirty = changed
        if (changed and 0x6 == 0) {
            dirty = dirty or if (composerImpl.g(scope)) 0x4 else 0x2
        }
        if (changed and 0x30 == 0) {
            dirty = dirty or if (composerImpl.e(index)) 0x20 else 0x10
        }
        // Example: changed = 0 with both checks false gives dirty 0x12, and 0x12 and 0x93 is 0x12,
        // not 0x92, so the row is drawn.
        if (composerImpl.K(dirty and 0x1, dirty and 0x93 != 0x92)) {
            // A non-FarmCommonUiData item throws ClassCastException at this cast.
            val farmCommonUiData: FarmCommonUiData = items.get(index) as FarmCommonUiData
            composerImpl.T(1184180376)
            // Remembered click handler, recreated when the view model changes
            val viewModelChanged = composerImpl.g(viewModel)
            var onClick = composerImpl.H()
            if (viewModelChanged || onClick == androidx.compose.runtime.k.a) {
                onClick = OtherItemClickHandler(viewModel)
                composerImpl.e0(onClick)
            }
            OtherItem(
                farmCommonUiData,
                0L,
                onClick as (FarmCommonUiData) -> Unit,
                composerImpl,
                0,
                2
            )
            composerImpl.p(false)
        } else {
            composerImpl.N()
        }
    }
}

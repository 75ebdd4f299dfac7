/*
 * Draws one indexed row from a list of farm items, and draws a FieldItem only when the item at
 * that index is a FieldUiData. The caller's change flags are widened into dirty, and dirty picks
 * between drawing the row and calling N(). Each drawn field gets a FieldItemClickHandler built
 * around the shared view model as its click callback.
 */
package si.garratia.praectice.ui.data.home.details

import androidx.compose.foundation.lazy.d
import androidx.compose.runtime.l

import si.garratia.praectice.viewmodels.home.farm.FarmDetailViewModel

private class FieldItemContent(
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
        // Example: changed = 0x92 already sets both flag groups, so neither check runs, and 0x92
        // and 0x93 equals 0x92, which makes the second argument false.
        if (composerImpl.K(dirty and 0x1, dirty and 0x93 != 0x92)) {
            // An item that is not a FarmCommonUiData throws ClassCastException at this cast.
            val field: FarmCommonUiData = items.get(index) as FarmCommonUiData
            composerImpl.T(1976964177)
            if (field is FarmCommonUiData.FieldUiData) {
                composerImpl.T(1977005499)
                // Remembered click handler, recreated when the view model changes
                val viewModelChanged = composerImpl.g(viewModel)
                var onClick = composerImpl.H()
                if (viewModelChanged || onClick == androidx.compose.runtime.k.a) {
                    onClick = FieldItemClickHandler(viewModel)
                    composerImpl.e0(onClick)
                }
                FieldItem(
                    field,
                    0L,
                    onClick as (FarmCommonUiData.FieldUiData) -> Unit,
                    composerImpl,
                    0,
                    2
                )
            } else {
                // Other subtypes draw nothing, but this path still makes two T calls and two
                // p(false) calls, the same counts as the field path.
                composerImpl.T(1957808098)
            }
            composerImpl.p(false)
            composerImpl.p(false)
        } else {
            composerImpl.N()
        }
    }
}

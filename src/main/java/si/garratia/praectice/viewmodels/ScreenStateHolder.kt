/*
 * Keeps the current screen state, starting at ScreenUiState.Ui; updateState replaces it, and
 * collectors of uiState see each distinct new value.
 */
package si.garratia.praectice.viewmodels

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import si.garratia.praectice.ui.data.ScreenUiState

class ScreenStateHolder {
    val mutableState = MutableStateFlow<ScreenUiState>(ScreenUiState.Ui)
    val uiState: StateFlow<ScreenUiState> = mutableState

    fun updateState(state: ScreenUiState) {
        mutableState.value = state
    }
}

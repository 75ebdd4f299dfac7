/*
 * Sealed set of screen states that a UI can match exhaustively: loading, plain UI, success with
 * one or two buttons, error and navigation.
 */
package si.garratia.praectice.ui.data

import androidx.annotation.StringRes
import si.garratia.praectice.ui.navigation.data.NavData

sealed interface ScreenUiState {

    data object Loading : ScreenUiState
    data object Ui : ScreenUiState
    /**
     * buttonTextResId is a string resource, or -1 for the plain OK button.
     */
    data class Success<DATA>(val titleStr: String? = null, val successStr: String = "", @StringRes val buttonTextResId: Int = -1, val data: DATA? = null) : ScreenUiState

    /**
     * Both button labels are required string resources; unlike Success, there is no -1 default
     * here.
     */
    data class SuccessTwoButton<DATA>(val successStr: String, @StringRes val buttonText1ResId: Int, @StringRes val buttonText2ResId: Int, val data: DATA? = null) : ScreenUiState
    data class Error(val errorStr: String, @StringRes val buttonTextResId: Int) : ScreenUiState
    /**
     * graph and dest may be null, while pop must always be given.
     */
    data class Navigate(
        val graph: String?,
        val dest: String?,
        val pop: Boolean,
        val data: NavData? = null
    ) : ScreenUiState
}

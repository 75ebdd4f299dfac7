/*
 * Immutable holder for a screen's loading flag, success result, error text, cached data and logout
 * outcome.
 */
package si.garratia.praectice.ui.data

data class InternState<DATA>(
    val isLoading: Boolean = false,
    val success: ScreenUiState.Success<DATA>? = null,
    val errorStr: String? = null,
    val cachedData: DATA? = null,
    val logout: Boolean = false,
    val logoutErrorStr: String? = null
)

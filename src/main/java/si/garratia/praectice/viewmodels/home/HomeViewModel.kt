package si.garratia.praectice.viewmodels.home

import kotlinx.coroutines.flow.MutableStateFlow
import si.garratia.praectice.viewmodels.BaseViewModel

class HomeViewModel : BaseViewModel() {
    private val helper = com.google.crypto.tink.util.b(28)
    private val _loadingState = MutableStateFlow(false)
    /**
     * Exposes the backing flow itself, so outside writers such as MapReadyWatcher update it
     * directly.
     */
    val loadingState: MutableStateFlow<Boolean> = _loadingState
}

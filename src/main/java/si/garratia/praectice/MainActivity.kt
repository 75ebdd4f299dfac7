package si.garratia.praectice

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.maplibre.android.MapLibre
import si.garratia.praectice.ui.theme.AppTheme

@AndroidEntryPoint
class MainActivity : ComponentActivity(), GeneratedComponentManagerHolder {

    /**
     * Starts at -1, and state exposes the same flow under a read-only type.
     */
    val completedDownloadId = MutableStateFlow(-1L)
    val state: StateFlow<Long> = completedDownloadId

    /**
     * Set by MainActivityContextListener once the activity's component has been created.
     */
    @JvmField
    var injected = false

    private val componentManager by lazy { ActivityComponentManager(this) }

    /** The root navigation that the content remembers, for whoever drives the activity from outside. */
    lateinit var navController: NavHostController

    init {
        addOnContextAvailableListener(MainActivityContextListener(this))
    }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * hiltViewModel() and by viewModels() both create view models through the component's map.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        // Must run before setContent so that map views in the content find MapLibre initialised.
        MapLibre.getInstance(this)

        setContent {
            AppTheme.AppThemeContent(isSystemInDarkTheme()) {
                PraecticeComposables.ScreenContent(rememberNavController().also { navController = it }, currentComposer, 0)
            }
        }
    }
}

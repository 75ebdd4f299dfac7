package si.garratia.praectice

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.maplibre.android.MapLibre

@AndroidEntryPoint
class MainActivity : ComponentActivity() {

    /**
     * Starts at -1, and state exposes the same flow under a read-only type.
     */
    val mutableState = MutableStateFlow(-1L)
    val state: StateFlow<Long> = mutableState

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        // Must run before setContent so that map views in the content find MapLibre initialised.
        MapLibre.getInstance(this)

        setContent {
            ScreenContent()
        }
    }
}

package si.garratia.praectice

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import si.garratia.praectice.context.AppCtxInitProvider
import stubs.backend.StandInBackend
import stubs.keystore.AndroidKeyStoreStandIn
import java.io.File

/**
 * The README's start, not one of the tests: the app as the manifest declares it (PraecticeApp, then
 * the launcher activity) under Robolectric, against the stand-in backend, the device keystore
 * registered as a device has it. It lets the splash run its course and writes what the screen
 * then shows to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        // What a device does before the activity starts: the manifest's provider, the keystore.
        Robolectric.setupContentProvider(AppCtxInitProvider::class.java)
        AndroidKeyStoreStandIn.register()
        val backend = StandInBackend()
        System.setProperty("praectice.backend", backend.start())
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.mainClock.advanceTimeBy(2_500)
            compose.waitForIdle()
            scenario.onActivity { activity ->
                val view = activity.window.decorView
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
        backend.stop()
    }
}

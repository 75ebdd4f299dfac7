/*
 * Owns the Hilt singleton component. Its manager builds ApplicationComponentImpl from a context
 * module wrapping this application and from a new DatabaseModule, and both holder methods delegate
 * to that manager.
 */
package si.garratia.praectice

import android.app.Application
import dagger.hilt.android.HiltAndroidApp
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManagerHolder
import si.garratia.praectice.database.DatabaseModule

@HiltAndroidApp
class PraecticeApp: Application(), GeneratedComponentManagerHolder {

    /**
     * The singleton component, made on first use; Hilt's entry points reach it through this holder.
     */
    private val componentManager = ApplicationComponentManager {
        // The application itself becomes the context module, so bindings that need an application
        // Context receive this instance.
        ApplicationComponentImpl(ApplicationContextModule(this), DatabaseModule())
    }

    override fun componentManager(): ApplicationComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()
}

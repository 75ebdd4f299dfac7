package si.garratia.praectice.context

import android.content.Context
import androidx.annotation.Keep
import splitties.init.canLeakMemory
import splitties.init.injectAsAppCtx

/**
 * Content Provider subclass, that has a [Context]
 * to retrieve application context with
 *
 * <p>content providers are loaded before the application class is created.
 * [AppCtxInitProvider] is used to provide a context, which is then used to retrieve the
 * application context on application startup.</p>
 *
 */
@Keep
internal class AppCtxInitProvider : InitProvider() {
    /**
     * Runs before the Application object is created, so the context stored here is available from
     * the very start of the process. Returning true reports the provider as loaded.
     */
    override fun onCreate(): Boolean {
        val context = context!!
        // Startup fails with IllegalArgumentException when this check rejects the context. appCtx is
        // assigned only after the check passes.
        require(!context.canLeakMemory()) { "The passed Context($context) would leak memory!" }
        context.injectAsAppCtx()
        return true
    }
}

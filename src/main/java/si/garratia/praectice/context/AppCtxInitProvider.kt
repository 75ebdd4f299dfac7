package si.garratia.praectice.context

import android.content.Context
import androidx.annotation.Keep
import kotlin.collections.b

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
        // Startup fails with IllegalArgumentException when this check rejects the context. b.b is
        // assigned only after the check passes.
        require(!b.n(context)) { "The passed Context($context) would leak memory!" }
        b.b = context
        return true
    }
}

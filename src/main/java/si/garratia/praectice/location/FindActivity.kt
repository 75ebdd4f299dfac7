package si.garratia.praectice.location

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * Walks down the context wrappers to the activity of type [T]; null when there is none.
 */
inline fun <reified T : Activity> Context.findActivity(): T? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is T) return context
        context = context.baseContext
    }
    return null
}

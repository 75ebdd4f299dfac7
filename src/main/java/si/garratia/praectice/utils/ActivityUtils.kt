package si.garratia.praectice.utils

import android.content.Context
import android.content.ContextWrapper
import si.garratia.praectice.MainActivity

/**
 * The MainActivity behind a context, unwrapping context wrappers; null when there is none.
 */
fun Context.findActivity(): MainActivity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is MainActivity) return context
        context = context.baseContext
    }
    return null
}

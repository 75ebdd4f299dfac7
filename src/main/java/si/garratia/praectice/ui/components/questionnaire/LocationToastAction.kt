/*
 * Returns an action that shows a short toast. The string resource is resolved through the passed
 * context, but the toast is shown on the application context.
 */
package si.garratia.praectice.ui.components.questionnaire

import android.content.Context
import android.widget.Toast

import androidx.annotation.StringRes

internal fun LocationToastAction(context: Context, @StringRes messageRes: Int): () -> Unit {
    return {
        val message = context.getString(messageRes)
        Toast.makeText(
            splitties.init.appCtx,
            message,
            Toast.LENGTH_SHORT
        ).show()
    }
}

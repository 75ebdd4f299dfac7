/*
 * Wraps a pending intent in an intent-sender request and launches it through the given launcher,
 * so its result reaches that launcher's callback.
 */
package si.garratia.praectice.ui.components.questionnaire

import android.app.PendingIntent
import android.content.IntentSender

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest

internal fun PendingIntentLauncher(
    launcher: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>
): (PendingIntent) -> Unit {
    return { pendingIntent: PendingIntent ->
        try {
            launcher.launch(
                IntentSenderRequest.Builder(pendingIntent).build()
            )
        } catch (exception: IntentSender.SendIntentException) {
            // Ignored
        }
    }
}

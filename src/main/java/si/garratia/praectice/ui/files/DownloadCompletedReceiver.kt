/*
 * Reacts to the download manager's completion broadcast by writing the finished download's ID into
 * MainActivity's completedDownloadId, which it reaches through a weak reference held in the
 * companion object. activityRef must be assigned before a broadcast arrives; if it is empty, the
 * ID is only logged.
 */
package si.garratia.praectice.ui.files

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import si.garratia.praectice.MainActivity
import si.garratia.praectice.location.findActivity
import java.lang.ref.WeakReference

class DownloadCompletedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        intent?.let {
            if (it.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
                // -1 is the default when the extra is absent, and such broadcasts are ignored by
                // the branch below.
                val downloadId = it.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID,-1L)

                when {
                    downloadId != -1L -> {
                        // Nothing is stored if the activity has been collected.
                        activityRef.get()?.apply { findActivity<MainActivity>()?.completedDownloadId?.value = downloadId }

                        si.garratia.praectice.utils.Utils.logDebug("Download with ID $downloadId finished!")
                    }
                }
            }
        }
    }

    companion object {
        /**
         * A weak reference does not keep the activity from being collected; it starts empty until
         * assigned.
         */
        var activityRef = WeakReference<MainActivity>(null)
    }
}

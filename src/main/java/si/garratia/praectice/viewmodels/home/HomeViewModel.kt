/*
 * Starts file downloads through the system DownloadManager and exposes a loading flag for them.
 * download sets the flag to true and enqueues the request. The flag is cleared outside this class,
 * by DownloadCompletionWatcher, once the activity reports a completed download id.
 */
package si.garratia.praectice.viewmodels.home

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import kotlinx.coroutines.flow.MutableStateFlow
import si.garratia.praectice.R
import si.garratia.praectice.network.backendUrl
import si.garratia.praectice.viewmodels.BaseViewModel

class HomeViewModel : BaseViewModel() {
    /**
     * Looked up from the application context when the view model is constructed, so it does not
     * depend on any activity.
     */
    val downloadManager: DownloadManager = splitties.init.appCtx.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    private val _loadingState = MutableStateFlow(false)
    /**
     * Exposes the backing flow itself, so outside writers such as DownloadCompletionWatcher update it
     * directly.
     */
    val isLoading: MutableStateFlow<Boolean> = _loadingState

    /**
     * Starts the download of the new app version; isLoading stays true until the download
     * completes.
     */
    fun download(fileName: String) {
        isLoading.value = true
        // The file name is appended to the backend base URL. The same name is also used for the
        // saved file in public Downloads and for the notification title.
        val url = backendUrl("https://files.example/test/api/ws/YOUR_WORKSPACE_ID/services/storage/files/Deployment/") + fileName
        // The MIME type comes from the file name's extension, for example "report.pdf" gives "pdf"
        // and then "application/pdf". An API key header read from a string resource is added to
        // the request.
        val request = DownloadManager.Request(Uri.parse(url))
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
            .setTitle(fileName)
            .setMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(fileName)))
            .addRequestHeader("X-API-Key", splitties.init.appCtx.getString(R.string.read_api_key))
        downloadManager.enqueue(request)
    }
}

package si.garratia.praectice.viewmodels.home.farm

import si.garratia.praectice.ui.data.InternState

/**
 * Takes the storage's file list and hands the newest file whose version is above the installed
 * app's to onNewVersion; nothing when there is none. Failures are left alone: the check runs
 * again on a later start.
 */
class UpdateCheckCollector(private val onNewVersion: (Any?) -> Any?) : suspend (Any?) -> Unit {
    override suspend fun invoke(result: Any?) {
        val state = result as InternState<*>
        val files = state.success?.data as List<*>? ?: return
        val context = splitties.init.appCtx
        val installed = versionOf(context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "")
        val newest = files.filterIsInstance<String>()
            .filter { compareVersions(versionOf(it), installed) > 0 }
            .maxWithOrNull { a, b -> compareVersions(versionOf(a), versionOf(b)) }
        if (newest != null) {
            onNewVersion(newest)
        }
    }

    companion object {
        /**
         * The first dotted number in a file name, e.g. "praectice-1.4.2.apk" gives [1, 4, 2].
         */
        fun versionOf(text: String): List<Long> =
            Regex("\\d+(\\.\\d+)*").find(text)?.value?.split('.')?.map { it.toLongOrNull() ?: 0L } ?: emptyList()

        fun compareVersions(a: List<Long>, b: List<Long>): Int {
            for (i in 0 until maxOf(a.size, b.size)) {
                val diff = a.getOrElse(i) { 0L }.compareTo(b.getOrElse(i) { 0L })
                if (diff != 0) return diff
            }
            return 0
        }
    }
}

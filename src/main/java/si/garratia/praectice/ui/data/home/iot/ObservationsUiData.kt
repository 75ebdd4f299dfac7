/*
 * Bundles MPAndroidChart Entry points with a title, type, unit and string list.
 */
package si.garratia.praectice.ui.data.home.iot

import com.github.mikephil.charting.data.Entry

data class ObservationsUiData(
        val title: String,
        val type: String,
        val unit: String,
        val xEntries: List<String>,
        val entries: List<Entry>
)

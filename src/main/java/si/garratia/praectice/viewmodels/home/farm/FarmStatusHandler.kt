/*
 * Turns the cached status rows into the Latest tab's list for the sensor the user tapped. show
 * keeps only the statuses that share a data stream id or a data source with the observations given
 * at construction. It adds one stream row per status and collects alarms on the side, so that they
 * all land after the separator. rangeOf and colorOf pick each category's range and colour, and
 * categoriesOf parses the categories' JSON. The finished list replaces farmStatuses in a single
 * write.
 */
package si.garratia.praectice.viewmodels.home.farm

import android.graphics.Color
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import si.garratia.praectice.database.data.LatestObservedEntity
import si.garratia.praectice.database.data.StatusEntity
import si.garratia.praectice.network.data.status.StatusCategory
import si.garratia.praectice.ui.data.home.iot.FarmStatusUiData
import si.garratia.praectice.ui.data.home.iot.SeverityDef
import si.garratia.praectice.utils.Utils

/**
 * Builds the Latest tab's rows for the tapped sensor from the farm status: its name and last
 * update, one row per data stream it reads, a separator, then an alarm row for each category that
 * is not Normal.
 */
class FarmStatusHandler(
    viewModel: FarmDetailViewModel,
    private val observations: List<LatestObservedEntity>,
) : FarmDetailStateHandler(viewModel) {
    override fun show(entities: Any?) {
        // A null result returns early and leaves the current rows in place; list items of other
        // types are dropped.
        val statuses = (entities as List<*>?)?.filterIsInstance<StatusEntity>() ?: return
        val streamIds = observations.mapNotNull { it.dataStreamId }.toSet()
        val sources = observations.mapNotNull { it.dataSourceUuid }.toSet()
        // A status matches on either key, so a status whose stream id appears in no observation
        // can still match through its data source.
        val selected = statuses.filter { it.dataStreamId in streamIds || it.dataSourceUuid in sources }
        val sensorName = viewModel.selectedSensor.value?.first ?: ""
        // The header time is the newest timestamp among both the observations and the matched
        // statuses. For example, observations at 1000 and a status at 1500 give 1500; with no
        // timestamps at all, -1 is passed to getTimeAgo.
        val newest = (observations.mapNotNull { it.observedTimestamp } + selected.mapNotNull { it.observedTimestamp }).maxOrNull()
        val rows = mutableListOf<FarmStatusUiData>()
        rows.add(FarmStatusUiData.GroupAndTime(sensorName, Utils.getTimeAgo(splitties.init.appCtx, newest ?: -1L)))
        val alarms = mutableListOf<FarmStatusUiData>()
        selected.forEach { status ->
            val categories = categoriesOf(status.categories)
            // The stream's colour is that of its worst category.
            val worst = categories.maxByOrNull { SeverityDef.fromStr(it.status).ordinal }
            rows.add(
                FarmStatusUiData.SensorInfo(
                    name = status.streamName ?: "",
                    propertyName = status.propertyName ?: "",
                    unit = status.streamPropertyUnit ?: "",
                    unitDescription = status.streamIdentifier ?: "",
                    value = status.observedValue?.toString() ?: "",
                    color = colorOf(worst),
                )
            )
            // Each category that is not Normal gives its own alarm, so one stream can add several
            // alarms.
            categories.filter { SeverityDef.fromStr(it.status) != SeverityDef.Normal }.forEach { category ->
                val range = rangeOf(category)
                alarms.add(
                    FarmStatusUiData.Alarm(
                        groupName = sensorName,
                        propertyName = status.propertyName ?: "",
                        categoryName = category.categoryName ?: "",
                        propertyUnit = status.streamPropertyUnit ?: "",
                        currentValue = status.observedValue?.toString() ?: "",
                        propertyMinValue = range?.lowValue?.toString() ?: "",
                        propertyMaxValue = range?.highValue?.toString() ?: "",
                        severityName = range?.scope?.displayName ?: category.status ?: "",
                        color = colorOf(category),
                        solution = range?.solution ?: "",
                    )
                )
            }
        }
        // The separator is added even when no alarms follow it.
        rows.add(FarmStatusUiData.Separator)
        rows.addAll(alarms)
        viewModel.farmStatuses.value = rows
    }

    /**
     * Prefers the range whose scopeKey equals the category's status and otherwise takes the first
     * range. A null category or an empty range list gives null.
     */
    private fun rangeOf(category: StatusCategory?) =
        category?.ranges?.firstOrNull { it.scopeKey == category.status } ?: category?.ranges?.firstOrNull()

    /**
     * Falls back to black when there is no range, no scope or no colour.
     */
    private fun colorOf(category: StatusCategory?): Int =
        rangeOf(category)?.scope?.color?.let { Utils.parseColorRGBA(it) } ?: Color.BLACK

    /**
     * The categories as the status cache stores them, in JSON; unreadable text gives none.
     */
    private fun categoriesOf(json: String?): List<StatusCategory> {
        if (json == null) return emptyList()
        return try {
            val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            val type = Types.newParameterizedType(List::class.java, StatusCategory::class.java)
            moshi.adapter<List<StatusCategory>>(type).fromJson(json).orEmpty()
        } catch (e: Throwable) {
            // Malformed JSON is logged and read as no categories. The stream row still appears,
            // but it is black and has no alarms.
            Utils.logError(e, StringBuilder("fromJson: "), "Utils")
            emptyList()
        }
    }
}

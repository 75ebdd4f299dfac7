/*
 * Extension functions that add rows to a lazy Compose list. One adds a FractionText row per
 * question string. The other adds an IotDataStreamItem per data stream and forwards each tap to
 * the navigation callback.
 */
package si.garratia.praectice.ui.components.questionnaire

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import si.garratia.praectice.ui.data.home.details.PlaceNavArgData
import si.garratia.praectice.ui.data.home.iot.IotDataStreamUiData
import si.garratia.praectice.ui.navigation.graphs.NavGraphCallback

fun LazyListScope.questionnaireItems(
    questions: ArrayList<String>,
    measurementId: String
) {
    // A row is selected when its text equals measurementId, so duplicate question strings are all
    // selected. Only the final index gets isLast.
    itemsIndexed(questions) { index, question ->
        FractionText(
            questionName = question,
            selected = measurementId == question,
            isLast = index == questions.lastIndex
        )
    }
}

fun LazyListScope.iotDataStreamItems(
    dataStreams: List<IotDataStreamUiData>,
    placeNavArgData: PlaceNavArgData,
    callback: NavGraphCallback
) {
    // The same placeNavArgData is captured for every row, so each tapped stream opens with
    // identical place arguments.
    items(dataStreams) { dataStream ->
        // The click handler receives the stream that was tapped
        IotDataStreamItem(dataStream) { selectedStream ->
            callback.openIotDataStream(placeNavArgData, selectedStream)
        }
    }
}

/*
 * Bundles three home-screen callbacks into one function object, and branch decides how its
 * captured arguments and input are read. Branch 0 draws observations on a ColorBandChart. Branch 1
 * fills a lazy list with questionnaire rows. Any other branch stores typed text on an answer and
 * colors the field by a range check. The casts are not checked against the branch, so callers must
 * pass values of the expected types.
 */
package si.garratia.praectice.ui.screens.home

import android.graphics.Color
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.toArgb
import si.garratia.praectice.ui.components.custom.ColorBandChart
import si.garratia.praectice.ui.components.questionnaire.QuestionnaireItemRenderer
import si.garratia.praectice.ui.data.home.details.PlaceNavArgData
import si.garratia.praectice.ui.data.home.iot.IndicatorRangeUiData
import si.garratia.praectice.ui.data.home.iot.IotDataStreamUiData
import si.garratia.praectice.ui.data.home.iot.ObservationsUiData
import si.garratia.praectice.ui.data.questionnaire.QuestionnaireElementUiData
import si.garratia.praectice.ui.navigation.graphs.NavGraphCallback
import si.garratia.praectice.utils.Utils
import si.garratia.praectice.viewmodels.questionnaire.QuestionnaireViewModel

class HomeScreenLambda(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val branch: Int,
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (branch) {
            0 -> {
                val observations = firstArg as ObservationsUiData
                // Range and stream data may be null; only the observations and the chart must be
                // present.
                val rangeData = secondArg as IndicatorRangeUiData?
                val streamData = thirdArg as IotDataStreamUiData?
                val chart = input as ColorBandChart

                chart.showObservations(observations, rangeData, streamData)
            }

            1 -> {
                val list = firstArg as List<QuestionnaireElementUiData>
                val navArg = secondArg as PlaceNavArgData?
                val navigator = thirdArg as NavGraphCallback

                (input as LazyListScope).apply {
                    // Keys are list positions such as 0, 1 and 2, so they stay unique, but if an
                    // element moves, its row state stays with the position rather than the
                    // element.
                    itemsIndexed(
                        items = list,
                        key = { index: Int, item: QuestionnaireElementUiData -> index },
                    ) { index, item ->
                        QuestionnaireItemRenderer(
                            item = item,
                            navArg = navArg,
                            navigator = navigator,
                        )
                    }
                }
            }

            else -> {
                val viewModel = firstArg as QuestionnaireViewModel
                val element = secondArg as QuestionnaireElementUiData
                val viewColor = thirdArg as MutableState<androidx.compose.ui.graphics.Color>
                val textInput = input as String
                val newAnswer = viewModel.findAnswer(element.questionId)
                // If no answer matches the question, the text is dropped, but the color below is
                // still updated.
                newAnswer?.otherInput = textInput
                viewModel.updateNextEnabled(null)
                // Black when the text is accepted for the element's variable, red otherwise.
                // Writing viewColor lets the observing field recompose in the new color.
                val color = if (Utils.isValueInRange(element.variable, textInput)) {
                    androidx.compose.ui.graphics.Color.Black
                } else {
                    androidx.compose.ui.graphics.Color.Red
                }
                viewColor.value = color
            }
        }
    }
}

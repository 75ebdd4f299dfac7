/*
 * Serves as a one-argument callback for two jobs picked by the constructor. Variant 0 passes the
 * observer to lifecycle.a and returns a MapViewDisposableEffect holding the lifecycle, observer,
 * map view and listener. Variant 1 takes typed text, saves it in the answer, sends the answer to
 * the questionnaire view model and sets a color state from a validation check. The four fields are
 * untyped and cast back in invoke.
 */
package si.garratia.praectice.ui.components

import androidx.compose.runtime.Z
import org.maplibre.android.maps.MapView
import si.garratia.praectice.ui.data.questionnaire.QuestionnaireElementUiData
import si.garratia.praectice.ui.data.questionnaire.answer.AnswerUiData
import si.garratia.praectice.utils.validateInput
import si.garratia.praectice.viewmodels.map.MapListener
import si.garratia.praectice.viewmodels.questionnaire.QuestionnaireViewModel

/**
 * In variant 0 the fields named answer, viewModel, element and state hold the lifecycle, observer,
 * MapView and MapListener, in that order.
 */
class MapEffectHandler private constructor(
    val variant: Int,
    val answer: Any?,
    val viewModel: Any?,
    val element: Any?,
    val state: Any?
) :
    Function1<Any?, Any?>
{
    constructor(lifecycle: androidx.lifecycle.r, observer: androidx.lifecycle.u, mapView: MapView, listener: MapListener) : this(0, lifecycle, observer, mapView, listener)

    constructor(answer: AnswerUiData, viewModel: QuestionnaireViewModel, element: QuestionnaireElementUiData, state: Z<androidx.compose.ui.graphics.r>) : this(1, answer, viewModel, element, state)

    override fun invoke(argument: Any?): Any? {
        when (variant) {
            0 -> {
                val lifecycle = answer as androidx.lifecycle.r
                val observer = viewModel as androidx.lifecycle.u
                val mapView = element as MapView
                val listener = state as MapListener

                run {
                    // The argument must be an androidx.compose.runtime.G, or the cast throws
                    // ClassCastException.
                    argument as androidx.compose.runtime.G
                    // lifecycle.a(observer) runs before the effect object is built, and the same
                    // observer instance is handed to MapViewDisposableEffect.
                    lifecycle.a(observer)

                    return MapViewDisposableEffect(lifecycle, observer, mapView, listener)
                }
            }
            else -> {
                val answerData = answer as AnswerUiData
                val questionnaireViewModel = viewModel as QuestionnaireViewModel
                val elementData = element as QuestionnaireElementUiData
                @Suppress("UNCHECKED_CAST")
                val colorState = state as Z<androidx.compose.ui.graphics.r>

                run {
                    // Input must arrive as a String; any other type throws ClassCastException.
                    val input = argument as String

                    // The answer is changed and sent to updateAnswer before validation, so text
                    // that fails the check is stored as well; only the color reflects the result.
                    answerData.input = input

                    questionnaireViewModel.updateAnswer(answerData)

                    // validateInput receives the element's variable and the new text; true selects
                    // r.b_2 and false selects r.f.
                    val color = if (validateInput(elementData.variable, input)) androidx.compose.ui.graphics.r.b_2
                    else androidx.compose.ui.graphics.r.f
                    colorState.value = androidx.compose.ui.graphics.r(color)
                }

                // This branch always returns Unit, while variant 0 returns the effect object.
                return Unit
            }
        }
    }
}

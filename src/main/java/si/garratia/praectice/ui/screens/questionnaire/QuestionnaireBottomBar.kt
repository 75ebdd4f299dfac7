package si.garratia.praectice.ui.screens.questionnaire

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import si.garratia.praectice.ui.data.questionnaire.QuestionnaireElementUiData
import si.garratia.praectice.ui.navigation.graphs.NavGraphCallback
import si.garratia.praectice.viewmodels.questionnaire.QuestionnaireViewModel

/**
 * Footer of a questionnaire question with the navigation buttons.
 */
class QuestionnaireBottomBar(
    private val viewModel: QuestionnaireViewModel,
    private val isSkipped: Boolean,
    private val element: QuestionnaireElementUiData?,
    private val index: Int,
    private val navigator: NavGraphCallback,
) {

    @Composable
    operator fun invoke(scope: BoxScope) {
        val modifier = with(scope) { Modifier.matchParentSize() }
        // The first question is index 0. The last is where index + 1 equals totalCount, e.g. index
        // 4 of 5.
        val isFirstQuestion: Boolean = viewModel.currentIndex.value == 0
        val isLastQuestion: Boolean = (viewModel.currentIndex.value + 1) == viewModel.totalCount.value

        // A skipped question always allows Next and never offers Skip. Otherwise Skip follows
        // whether the element is optional, and is false when element is null.
        val isNextEnabled =
            if (isSkipped) true else viewModel.isNextEnabled.collectAsState().value
        val isSkipEnabled = if (isSkipped) false else element?.isOptional ?: false

        // Handlers are remembered per index, so moving to another question builds new ones. The
        // next and skip handlers differ only in the last argument.
        val onNext = remember(index, viewModel, navigator) {
            QuestionnaireAnswerAction(index, viewModel, navigator, 0)
        }
        val onSkip = remember(index, viewModel, navigator) {
            QuestionnaireAnswerAction(index, viewModel, navigator, 1)
        }
        // onPrevious does not depend on index, so it is kept across question changes.
        val onPrevious = remember(viewModel, navigator) { { previousQuestion(viewModel, navigator) } }
        QuestionFooter(
            modifier = modifier,
            isFirstQuestion = isFirstQuestion,
            isLastQuestion = isLastQuestion,
            isNextEnabled = isNextEnabled,
            isSkipEnabled = isSkipEnabled,
            onPrevious = onPrevious,
            onNext = { onNext() },
            onSkip = { onSkip() },
        )
    }
}

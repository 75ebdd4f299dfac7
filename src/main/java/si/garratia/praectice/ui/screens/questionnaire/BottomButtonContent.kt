/*
 * Composable callable that fills its parent box with one questionnaire button. Mode 0 shows the
 * start text and any other mode shows the agree text. Each branch builds its own
 * QuestionnaireStartAction, remembered per view model.
 */
package si.garratia.praectice.ui.screens.questionnaire

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import si.garratia.praectice.R
import si.garratia.praectice.viewmodels.questionnaire.QuestionnaireViewModel

/**
 * Bottom button: mode 0 starts the questionnaire, any other mode confirms the agreement.
 */
class BottomButtonContent(
    private val viewModel: QuestionnaireViewModel,
    private val mode: Int,
) {

    @Composable
    operator fun invoke(scope: BoxScope) {
        // matchParentSize is a BoxScope extension, so it needs the scope passed in as receiver.
        val modifier = with(scope) { Modifier.matchParentSize() }
        if (mode == 0) {
            // The start button passes 1 to QuestionnaireStartAction, and the agree branch below
            // passes 0.
            QuestionnaireButton(
                modifier = modifier,
                text = R.string.button_start_questionnaire,
                onClick = remember(viewModel) { QuestionnaireStartAction(viewModel, 1) }
            )
        } else {
            QuestionnaireButton(
                modifier = modifier,
                text = R.string.button_i_agree,
                onClick = remember(viewModel) { QuestionnaireStartAction(viewModel, 0) }
            )
        }
    }
}

/*
 * Renders one lazy list row from the runtime type of farms[index], a list that mixes farm and
 * questionnaire data, and an item of any other type renders nothing.
 */
package si.garratia.praectice.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import si.garratia.praectice.ui.data.home.details.FarmCommonUiData
import si.garratia.praectice.ui.data.questionnaire.QuestionnaireInfoUiData
import si.garratia.praectice.ui.data.questionnaire.QuestionnaireInstanceUiData
import si.garratia.praectice.ui.navigation.graphs.NavGraphCallback
import si.garratia.praectice.ui.screens.questionnaire.NavigateToQuestionnaireLambda

fun LazyItemContent(
    farms: List<Any>,
    navigator: NavGraphCallback,
): @Composable LazyItemScope.(index: Int) -> Unit =
    { index ->
        val item = farms[index]
        when (item) {
            is FarmCommonUiData -> {
                // Only the FarmUiData subtype is drawn, so any other FarmCommonUiData value
                // matches this branch and leaves the row empty.
                if (item is FarmCommonUiData.FarmUiData) {
                    // Each row gets its own handler, bound to this farm.
                    FarmDetails(item, FarmDetailsNavigation(navigator, item))
                }
            }

            is QuestionnaireInstanceUiData -> {
                // Instance and info rows both use NavigateToQuestionnaireLambda and differ only in
                // its second argument, 0 here and 1 below.
                QuestionnaireInstance(
                    item,
                    NavigateToQuestionnaireLambda(navigator, 0),
                )
            }

            is QuestionnaireInfoUiData -> {
                QuestionnaireInfo(
                    item,
                    NavigateToQuestionnaireLambda(navigator, 1),
                )
            }
        }
    }

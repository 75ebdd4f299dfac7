/*
 * Lays out the questionnaire instances screen as a full-size column. A top bar comes first, and
 * its back icon runs HomeNavigateAction. Below it is the layout, which receives the view model,
 * uuid and navigator unchanged.
 */
package si.garratia.praectice.ui.screens.questionnaire

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import si.garratia.praectice.R
import si.garratia.praectice.ui.navigation.graphs.NavGraphCallback
import si.garratia.praectice.ui.screens.home.HomeNavigateAction
import si.garratia.praectice.ui.components.TopAppBar
import si.garratia.praectice.ui.theme.AppTheme
import si.garratia.praectice.ui.theme.horizontalPadding
import si.garratia.praectice.viewmodels.questionnaire.QuestionnaireInstancesViewModel

/**
 * Screen content of the questionnaire instances screen. Contains the title with a back button
 * and the questionnaire layout below it.
 */
@Composable
fun QuestionnaireScreenContent(
    viewModel: QuestionnaireInstancesViewModel,
    uuid: String,
    navigator: NavGraphCallback,
) {
    // Children stack from the top and are centred horizontally across the full screen.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The click lambda is remembered per navigator, so it stays stable across recompositions
        // while building a new HomeNavigateAction with argument 5 on each click. The trailing Unit
        // makes it return Unit whatever invoke returns. Only the top bar gets the theme's
        // horizontal padding here.
        TopAppBar(
            modifier = Modifier.padding(horizontal = AppTheme.dimensions.horizontalPadding),
            title = stringResource(id = R.string.questionnaire_instances_title),
            navigationIcon = R.drawable.back_arrow,
            onNavigationIconClicked = remember(navigator) { { HomeNavigateAction(navigator, 5).invoke(); Unit } },
        )

        // The layout below gets no padding from this column.
        QuestionnaireScreenLayout(
            viewModel,
            uuid,
            navigator,
        )
    }
}

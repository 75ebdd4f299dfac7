/*
 * Builds the questionnaire list screen as a function of a Composer and a changed mask. Once the
 * mask check passes, it sets up a layout node from a measure policy, a local map and a modifier.
 * It then calls kotlin.x.x with a horizontally padded modifier, the questionnaires title, the back
 * arrow icon and a HomeNavigateAction. Finally it hands screenViewModel and navGraph to
 * kotlin.collections.b.j and ends with p(true).
 */
package si.garratia.praectice.ui.screens.questionnaire

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import si.garratia.praectice.R
import si.garratia.praectice.ui.navigation.graphs.NavGraphCallback
import si.garratia.praectice.ui.screens.home.HomeNavigateAction
import si.garratia.praectice.ui.theme.AppTheme
import si.garratia.praectice.ui.theme.horizontalPadding
import si.garratia.praectice.viewmodels.questionnaire.QuestionnaireListViewModel

class QuestionnaireScreenLambda(
    private val navGraph: NavGraphCallback,
    private val screenViewModel: QuestionnaireListViewModel
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The cast throws ClassCastException if the Composer passed in is of any other class.
        val composerImpl = composer as androidx.compose.runtime.p
        // K receives bit 0 of changed and whether the low two bits differ from 2; for example,
        // changed = 2 gives false as the second argument and changed = 3 gives true. Its result
        // selects between the body and the call to N.
        if (composerImpl.K(changed and 0x1, (changed and 0x3) != 0x2)) {
            // Column node holding the top bar and the questionnaire content
            val modifier = androidx.compose.foundation.layout.c.x(androidx.compose.foundation.layout.r0.b)
            val measurePolicy = androidx.compose.foundation.layout.t.a(
                androidx.compose.foundation.layout.j.c,
                androidx.compose.ui.d.r,
                composerImpl,
                0
            )
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.m()
            val materializedModifier = androidx.compose.ui.a.c(composerImpl, modifier)
            val nodeFactory = androidx.compose.ui.node.j.b
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.h0()
            }
            androidx.compose.runtime.b.v(composerImpl, measurePolicy, androidx.compose.ui.node.j.f)
            androidx.compose.runtime.b.v(composerImpl, localMap, androidx.compose.ui.node.j.e)
            val setCompositeKeyHash = androidx.compose.ui.node.j.g
            if (composerImpl.O || composerImpl.H() != compositeKeyHash) {
                androidx.activity.b.w(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.b.v(composerImpl, materializedModifier, androidx.compose.ui.node.j.d)
            // AppTheme.dimensions is lateinit, so AppThemeContent must have assigned it before
            // this line runs, otherwise the read throws.
            val horizontalPadding = AppTheme.dimensions.horizontalPadding.value
            val paddedModifier = androidx.compose.foundation.layout.c.u(Modifier, horizontalPadding, 0.0f, 2)
            val commonText = okhttp3.internal.platform.d.P(composerImpl, R.string.questionnaires_title)
            val backIcon: Int? = R.drawable.back_arrow
            val navGraphChanged = composerImpl.g(navGraph)
            var onNavigationClick = composerImpl.H()
            // The click action is rebuilt only when g reports navGraph as changed or the slot
            // value equals Composer.Empty; otherwise the value read from H is reused.
            if (navGraphChanged || onNavigationClick == Composer.Empty) {
                onNavigationClick = HomeNavigateAction(navGraph, 8)
                composerImpl.e0(onNavigationClick)
            }
            @Suppress("UNCHECKED_CAST")
            kotlin.x.x(
                paddedModifier,
                commonText,
                null,
                0L,
                null,
                backIcon,
                null,
                onNavigationClick as () -> Unit,
                null,
                composerImpl,
                907542528,
                28
            )
            kotlin.collections.b.j(screenViewModel, navGraph, composerImpl, 0)
            composerImpl.p(true)
        } else {
            composerImpl.N()
        }
    }
}

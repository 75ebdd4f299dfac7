/*
 * Passes firstValue and secondValue, each with its own colours and a click callback kept by the
 * composer, to two calls of kotlin.collections.n.f in order. Both callbacks depend on the shared
 * key, so a change to key rebuilds both of them. A change to one action rebuilds only its own
 * callback. When composerImpl.K returns false, neither call runs and N is called instead.
 */
package si.garratia.praectice.ui.screens.action

import androidx.compose.foundation.layout.r0
import androidx.compose.runtime.V
import androidx.compose.runtime.p
import androidx.compose.ui.graphics.r
import kotlin.jvm.functions.a
import kotlin.jvm.functions.k
import kotlin.jvm.functions.o
import kotlin.v
import si.garratia.praectice.ui.theme.ThemeColors

public class ActionButtonsContent(
    val firstValue: Int,
    val firstAction: k,
    val key: Any?,
    val secondValue: Int,
    val secondAction: k,
) : o {

    override fun d(scope: Any?, composer: Any?, changed: Any?): Any? {
        val changedFlags = changed as Int
        val composerImpl = composer as p
        // The second argument is false only when bit 0 is clear and bit 4 is set. For example,
        // changed = 16 gives 16 and 0x11 = 16, so false, while changed = 17 gives 17, so true.
        if (composerImpl.K(changedFlags and 1, (changedFlags and 0x11) != 16)) {
            val modifier = r0.a
            val primary = ThemeColors.primaryColor
            val background = r.b_2
            val first = firstAction
            val firstChanged = composerImpl.g(first)
            val key = this.key
            val firstInvalid = firstChanged or composerImpl.i(key)
            var firstClick = composerImpl.H()
            val empty: V = androidx.compose.runtime.k.a
            // The click callbacks are remembered until the action or the key changes
            if (firstInvalid || firstClick == empty) {
                // The leading 0 here and 1 below, together with the wrapped action, are all that
                // tells the two callback objects apart.
                firstClick = ActionKeyCallback(0, key, first)
                composerImpl.e0(firstClick)
            }
            kotlin.collections.n.f(modifier, primary, primary, background, firstValue, false, 0.0f, firstClick as a, composerImpl, 3510, 96)
            androidx.fragment.app.w.h(composerImpl, 0)
            val secondary = ThemeColors.secondaryColor
            val second = secondAction
            val secondInvalid = composerImpl.g(second) or composerImpl.i(key)
            var secondClick = composerImpl.H()
            if (secondInvalid || secondClick == empty) {
                secondClick = ActionKeyCallback(1, key, second)
                composerImpl.e0(secondClick)
            }
            // The colour positions hold secondary, primary, primary here instead of primary,
            // primary, background in the first call.
            kotlin.collections.n.f(modifier, secondary, primary, primary, secondValue, false, 0.0f, secondClick as a, composerImpl, 3510, 96)
        } else {
            composerImpl.N()
        }
        return v.a
    }
}

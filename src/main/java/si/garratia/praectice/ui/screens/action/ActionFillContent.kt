/*
 * Passes value and onClick to kotlin.collections.n.f once, or skips that call when value is
 * negative. The two variant branches differ only in the colour used in both colour positions and
 * in the numbers given to composerImpl.T. Each branch calls T on both its call and no-call paths
 * and then closes with p(false). When composerImpl.K returns false, the whole body is skipped
 * through N.
 */
package si.garratia.praectice.ui.screens.action

import androidx.compose.foundation.layout.r0
import androidx.compose.runtime.p
import androidx.compose.ui.graphics.r
import kotlin.jvm.functions.a
import kotlin.jvm.functions.o
import kotlin.v
import si.garratia.praectice.ui.theme.ThemeColors

public class ActionFillContent(
    val value: Int,
    val variant: Int, // 0 draws with the accent colour, anything else with the primary colour
    val onClick: a,
) : o {

    override fun d(scope: Any?, composer: Any?, changed: Any?): Any? {
        val changedFlags = changed as Int
        val composerImpl = composer as p
        when (variant) {
            0 -> {
                // The test is false only when bit 0 of changedFlags is clear and bit 4 is set. For
                // example, 16 skips the body and 17 runs it.
                if (composerImpl.K(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    val value = this.value
                    // Zero still makes the call; only negative values such as -1 take the path
                    // that passes nothing to n.f.
                    if (value > -1) {
                        composerImpl.T(-1696817980)
                        val modifier = r0.a
                        val color = ThemeColors.accentColor
                        kotlin.collections.n.f(modifier, color, color, r.b_2, value, false, 0.0f, onClick, composerImpl, 3510, 96)
                    } else {
                        // T runs on this path too, so every path calls T exactly once before
                        // p(false).
                        composerImpl.T(-1697668558)
                    }
                    composerImpl.p(false)
                } else {
                    composerImpl.N()
                }
                return v.a
            }
            else -> {
                // This is the same flag test as the accent branch, so both variants skip under the
                // same changedFlags values.
                if (composerImpl.K(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    val value = this.value
                    if (value > -1) {
                        composerImpl.T(-1838553625)
                        val modifier = r0.a
                        val color = ThemeColors.primaryColor
                        kotlin.collections.n.f(modifier, color, color, r.b_2, value, false, 0.0f, onClick, composerImpl, 3510, 96)
                    } else {
                        composerImpl.T(-1839624861)
                    }
                    composerImpl.p(false)
                } else {
                    composerImpl.N()
                }
                return v.a
            }
        }
    }
}

/*
 * Function object used as a constraint block: each instance applies one fixed set of anchor links,
 * chosen by variant, to the ConstrainScope it receives. The companion holds one shared instance
 * per variant for reuse.
 */
package si.garratia.praectice.ui.screens.action

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.core.parser.CLNumber
import androidx.constraintlayout.core.parser.a
import androidx.constraintlayout.core.parser.i

internal class ConstraintAnchorSetter(
    private val variant: Int,
) : (ConstrainScope) -> Unit {
    override fun invoke(helpers: ConstrainScope) {
        when (variant) {
            0 -> {
                androidx.constraintlayout.compose.c.a(helpers.c, helpers.b.c)
                // Links the end anchor to the parent's end with zero margin and zero gone margin
                val endAnchorable = helpers.d
                val parentEndAnchor = helpers.b.d
                val margin = 0f
                // Entries are added in this order: the parent end anchor's id as a string, the
                // side name "end", then the zero margin twice.
                val constraintArray = a(CharArray(0))
                constraintArray.r(i.r(parentEndAnchor.a.toString()))
                constraintArray.r(i.r("end"))
                constraintArray.r(CLNumber(margin))
                constraintArray.r(CLNumber(margin))
                endAnchorable.a.F(endAnchorable.b, constraintArray)
            }
            // Variants 1 and 2 make the same call, so parentEnd and parentEndAlt behave alike.
            1 -> androidx.constraintlayout.compose.c.a(helpers.e, helpers.b.e)
            else -> androidx.constraintlayout.compose.c.a(helpers.e, helpers.b.e)
        }
    }
    companion object {
        val chainEnd = ConstraintAnchorSetter(0)
        val parentEnd = ConstraintAnchorSetter(1)
        val parentEndAlt = ConstraintAnchorSetter(2)
    }
}

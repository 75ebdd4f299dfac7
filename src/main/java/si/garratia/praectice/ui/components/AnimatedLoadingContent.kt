/*
 * Draws the body for one target state of an animation. When isLoading is true it builds a column,
 * sized from modifier, that holds a progress indicator in color; otherwise it runs content. The
 * four-argument invoke takes the animation scope, the state, the composer and change flags. Each
 * branch works only through the composer cast to androidx.compose.runtime.p.
 */
package si.garratia.praectice.ui.components

import androidx.compose.foundation.layout.r0
import androidx.compose.material3.L1

/**
 * Content of an AnimatedContent that shows a progress indicator while loading, otherwise the wrapped content.
 */
class AnimatedLoadingContent(val modifier: androidx.compose.ui.s,
                             val content: androidx.compose.runtime.internal.b, val color: Long
) :
    Function4<androidx.compose.animation.p, Boolean, androidx.compose.runtime.Composer, Int, Unit>
{

    override fun invoke(scope: androidx.compose.animation.p, isLoading: Boolean, composer: androidx.compose.runtime.Composer, changed: Int) {
        run {
            // The two branches start with different constants passed to impl.T, -266002764 here
            // and -265582063 below, and they end with different runs of impl.p.
            if (isLoading) {
                // The cast throws ClassCastException if the composer passed in is any other
                // Composer implementation.
                val impl = composer as androidx.compose.runtime.p
                impl.T(-266002764)

                // Centered column filling the available space with the progress indicator.
                val columnModifier = modifier.c(r0.b)
                val alignment = androidx.compose.ui.d.s
                val measurePolicy = androidx.compose.foundation.layout.t.a(androidx.compose.foundation.layout.j.e,
                    alignment, impl, 54)
                val compositeKeyHash = impl.P
                val localMap = impl.m()
                val materialized = androidx.compose.ui.a.c(impl, columnModifier)
                val factory = androidx.compose.ui.node.j.b
                impl.X()
                if (impl.O) {
                    impl.l(factory)
                } else {
                    impl.h0()
                }
                androidx.compose.runtime.b.v(impl, measurePolicy, androidx.compose.ui.node.j.f)
                androidx.compose.runtime.b.v(impl, localMap, androidx.compose.ui.node.j.e)
                val setCompositeKeyHash = androidx.compose.ui.node.j.g
                // The call below is skipped only when impl.O is false and impl.H() already returns
                // the same compositeKeyHash read above.
                if (impl.O || impl.H() != compositeKeyHash) {
                    androidx.activity.b.w(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.b.v(impl, materialized, androidx.compose.ui.node.j.d)

                // Of this object's fields, only color reaches the indicator; every other argument
                // is a fixed zero, null or constant.
                L1.a(
                    null,
                    color,
                    0f,
                    0L,
                    0,
                    impl,
                    0,
                    29
                )

                // The loading branch ends with impl.p(true) followed by impl.p(false), while the
                // other branch, which builds no column, ends with impl.p(false) alone.
                impl.p(true)
                impl.p(false)
            } else {
                val impl = composer as androidx.compose.runtime.p
                impl.T(-265582063)

                run {
                    // content receives androidx.compose.foundation.layout.s.a rather than the
                    // animation scope, and 0 instead of the incoming changed flags.
                    content.d(
                        androidx.compose.foundation.layout.s.a,
                        impl, 0
                    )
                }

                impl.p(false)
            }
        }
    }
}

/*
 * Holds two small bodies behind one three-argument function object: variant 0 hands its list
 * argument to listComposable, and any other variant draws nothing.
 */
package si.garratia.praectice.ui.data.home.details

import androidx.compose.runtime.l
import androidx.compose.runtime.p

class FarmDetailsLambda(
    val variant: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (variant) {
            0 -> `ComposableSingletons$FarmDetailsScreenKt`.listComposable(p1 as List<*>, p2 as l, p3 as Int)
            else -> {
                // Empty ScreenBackground content: only skips the group when nothing changed.
                val changed = p3 as Int
                val composer = p2 as p
                // With changed = 16 the second argument is false, so N is called.
                if (!composer.K(changed and 1, (changed and 0x11) != 16)) {
                    composer.N()
                }
                Unit
            }
        }
    }
}

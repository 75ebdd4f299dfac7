package com.google.accompanist.permissions

import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.r
import androidx.lifecycle.u

/**
 * Registers [observer] on [lifecycle] and returns the result that ends the effect.
 */
public class l(
    val lifecycle: r,
    val observer: u,
    condition: Int,
) : Function1<DisposableEffectScope, Any> {
    val condition = condition
    override fun invoke(
        p1: DisposableEffectScope,
    ): Any = when (condition) {
        // Both branches make the same call with observer; condition only selects the code, 0 or 1,
        // passed to n.
        0 -> {
            lifecycle.a(observer)
            n(
                lifecycle, observer, 0
            )
        }
        else -> {
            lifecycle.a(observer)
            n(
                lifecycle, observer, 1
            )
        }
    }
}

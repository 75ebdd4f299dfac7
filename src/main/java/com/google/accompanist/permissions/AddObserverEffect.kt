package com.google.accompanist.permissions

import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/**
 * Registers [observer] on [lifecycle] and returns the result that ends the effect.
 */
public class AddObserverEffect(
    val lifecycle: Lifecycle,
    val observer: LifecycleObserver,
    condition: Int,
) : Function1<DisposableEffectScope, Any> {
    val condition = condition
    override fun invoke(
        p1: DisposableEffectScope,
    ): Any = when (condition) {
        // Both branches make the same call with observer; condition only selects the code, 0 or 1,
        // passed to RemoveObserverOnDispose.
        0 -> {
            lifecycle.addObserver(observer)
            RemoveObserverOnDispose(
                lifecycle, observer, 0
            )
        }
        else -> {
            lifecycle.addObserver(observer)
            RemoveObserverOnDispose(
                lifecycle, observer, 1
            )
        }
    }
}

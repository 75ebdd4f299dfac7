/*
 * Undoes the registration that AddObserverEffect makes. It keeps the lifecycle and the observer
 * that were added, and when the effect leaves composition, dispose() removes that observer from
 * that lifecycle.
 */
package com.google.accompanist.permissions;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

public final class RemoveObserverOnDispose implements DisposableEffectResult {
    public final int kind;
    public final Lifecycle lifecycle;
    public final LifecycleObserver observer;

    /**
     * AddObserverEffect passes kind 0 or 1 along with the lifecycle and observer it has just
     * registered, so this removal matches that addObserver call.
     */
    public RemoveObserverOnDispose(Lifecycle lifecycle, LifecycleObserver observer, int kind) {
        this.kind = kind;
        this.lifecycle = lifecycle;
        this.observer = observer;
    }

    /**
     * Both kinds make the same call, removeObserver with the stored observer, so kind changes nothing.
     */
    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                this.lifecycle.removeObserver(this.observer);
                return;
            default:
                this.lifecycle.removeObserver(this.observer);
                return;
        }
    }
}

/*
 * Ends the effect that StoreLauncherEffect starts: when Compose disposes that effect, dispose()
 * sets the stored permission state's launcher back to null.
 */
package com.google.accompanist.permissions;

import androidx.compose.runtime.DisposableEffectResult;

public final class ClearLauncherOnDispose implements DisposableEffectResult {
    public final int kind;
    public final MutablePermissionState permissionState;

    /**
     * StoreLauncherEffect passes 0 or 1 as kind, together with the state whose launcher it has
     * just set.
     */
    public ClearLauncherOnDispose(MutablePermissionState permissionState, int kind) {
        this.kind = kind;
        this.permissionState = permissionState;
    }

    /**
     * Both kinds do the same thing: they clear the state's launcher.
     */
    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                this.permissionState.setLauncher(null);
                return;
            default:
                this.permissionState.setLauncher(null);
                return;
        }
    }
}

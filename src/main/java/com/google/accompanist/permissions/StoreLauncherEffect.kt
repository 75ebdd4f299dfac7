package com.google.accompanist.permissions

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.DisposableEffectScope

/**
 * Stores [launcher] in [permissionState] and returns the result that ends the effect.
 */
public class StoreLauncherEffect(
    val permissionState: MutablePermissionState,
    val launcher: ManagedActivityResultLauncher<String, Boolean>,
    condition: Int,
) : Function1<DisposableEffectScope, Any> {
    val condition = condition
    override fun invoke(
        p1: DisposableEffectScope,
    ): Any = when (condition) {
        // Both branches store the launcher identically and differ only in the code, 0 or 1, passed
        // to ClearLauncherOnDispose with the state.
        0 -> {
            permissionState.launcher = launcher
            ClearLauncherOnDispose(
                permissionState, 0
            )
        }
        else -> {
            permissionState.launcher = launcher
            ClearLauncherOnDispose(permissionState, 1)
        }
    }
}

/*
 * Asks the system for the permission held by permissionState.
 */
package si.garratia.praectice.ui.screens.home

import com.google.accompanist.permissions.PermissionState

suspend fun PermissionRequestEffect(permissionState: PermissionState) {
    permissionState.launchPermissionRequest()
}

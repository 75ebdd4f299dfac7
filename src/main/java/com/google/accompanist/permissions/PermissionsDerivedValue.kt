package com.google.accompanist.permissions

/**
 * Derived values of [MutableMultiplePermissionsState]: 0 the revoked permissions,
 * 1 whether all permissions are granted, otherwise whether a rationale should be shown.
 */
public class PermissionsDerivedValue(
    val permissionsState: MutableMultiplePermissionsState,
    condition: Int,
) : () -> Any {
    val condition = condition
    override fun invoke(): Any = when (condition) {
        0 -> permissionsState.permissions
            .filter { it.status != PermissionStatus.Granted }
        // An empty list counts as all granted, since all() holds for no elements.
        1 -> permissionsState.permissions.all {
            it.status.isGranted
        } || permissionsState.revokedPermissions.isEmpty()
        else -> permissionsState.permissions.any {
            it.status.shouldShowRationale
        } && permissionsState.permissions.all {
            it.status.isGranted || it.status.shouldShowRationale
        }
    }
}

package com.google.accompanist.permissions

/**
 * Its status is fixed at construction, and requesting the permission does nothing.
 */
public class FixedPermissionState(
    override val permission: String,
    override val status: PermissionStatus
) : PermissionState {
    /**
     * Does nothing, since there is nothing to trigger.
     */
    override fun launchPermissionRequest() {}
}

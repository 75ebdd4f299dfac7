package com.google.accompanist.permissions;

/**
 * MutableMultiplePermissionsState builds its outgoing array from the getPermission() of each item,
 * in list order.
 */
public interface PermissionState {

    PermissionStatus getStatus();

    void launchPermissionRequest();

    String getPermission();
}

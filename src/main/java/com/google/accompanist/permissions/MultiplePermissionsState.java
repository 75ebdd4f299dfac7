package com.google.accompanist.permissions;

/**
 * Implemented here by MutableMultiplePermissionsState and by NoOpMultiplePermissionsState. The
 * getAllPermissionsGranted() of the latter always returns false.
 */
public interface MultiplePermissionsState {

    boolean getAllPermissionsGranted();

    void launchMultiplePermissionRequest();
}

package com.google.accompanist.permissions;

// No-op state: never granted, and launching does nothing.
public final class NoOpMultiplePermissionsState implements MultiplePermissionsState {

    @Override
    public final boolean getAllPermissionsGranted() {
        return false;
    }

    /**
     * Calling launchMultiplePermissionRequest() has no effect and never throws.
     */
    @Override
    public final void launchMultiplePermissionRequest() {
    }
}

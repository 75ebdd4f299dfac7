package com.google.accompanist.permissions;

public final class Granted implements PermissionStatus {
    /**
     * This is the only instance made here. Granted defines no equals, so comparisons use identity.
     */
    public static final Granted INSTANCE = new Granted();
}

package com.google.accompanist.permissions;

public final class j implements k {
    /**
     * This is the only instance made here. j defines no equals, so comparisons use identity.
     */
    public static final j a = new j();
}

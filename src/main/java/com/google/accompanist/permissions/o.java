package com.google.accompanist.permissions;

// No-op state: never granted, and launching does nothing.
public final class o implements a {

    @Override
    public final boolean a() {
        return false;
    }

    /**
     * Calling b() has no effect and never throws.
     */
    @Override
    public final void b() {
    }
}

package com.google.accompanist.permissions;

/**
 * Implemented here by c and by o. The a() of o always returns false.
 */
public interface a {

    boolean a();

    void b();
}

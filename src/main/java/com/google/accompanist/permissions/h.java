package com.google.accompanist.permissions;

/**
 * c builds its outgoing array from the b() of each item, in list order.
 */
public interface h {

    k a();

    void c();

    String b();
}

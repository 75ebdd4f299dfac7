package com.google.accompanist.permissions;

/**
 * Marker with no members. Denied and j are the implementations shown.
 */
public interface k {
}

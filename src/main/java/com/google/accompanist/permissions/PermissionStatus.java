package com.google.accompanist.permissions;

/**
 * Marker with no members. Denied and Granted are the implementations shown.
 */
public interface PermissionStatus {
}

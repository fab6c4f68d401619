/*
 * Receives one boolean: whether the requested permission was granted.
 */
package com.sellerex.titan;

/**
 * Hears the answer to a runtime permission request.
 */
public interface RequestPermissionListener {
    void onPermissionResult(boolean granted);
}

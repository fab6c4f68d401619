package com.sellerex.titan;

/**
 * Receives the answer to a permission request.
 */
public interface RequestPermissionListener {
    void onPermissionResult(boolean granted);
}

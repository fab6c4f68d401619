package com.google.android.gms.common;

/**
 * Stand-in for the Play Services connection result (common): the callbacks here only hand it on,
 * so it has no members.
 */
public class ConnectionResult {
}

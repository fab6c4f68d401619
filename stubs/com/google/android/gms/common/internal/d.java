package com.google.android.gms.common.internal;

import android.content.ServiceConnection;

/** Stands in for the Play Services client's service connection, as handed to the connection manager. */
public interface d extends ServiceConnection {
}

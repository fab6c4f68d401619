package com.google.android.gms.internal.auth;

import android.content.Context;
import android.os.Looper;

import unnamed.Client;
import unnamed.ClientSettings;
import unnamed.ConnectionCallbacks;
import unnamed.ConnectionFailedListener;

/** Stands in for the Play Services auth API client. */
public final class zzam extends Client {
    public zzam(Context context, Looper looper, ClientSettings settings, ConnectionCallbacks callbacks, ConnectionFailedListener failedListener) {
        super(context, looper, settings, callbacks, failedListener);
    }
}

package com.google.android.gms.internal.location;

import android.content.Context;
import android.os.Looper;

import unnamed.Client;
import unnamed.ClientSettings;
import unnamed.ConnectionCallbacks;
import unnamed.ConnectionFailedListener;

/** Stands in for the Play Services location (and activity-recognition) API client. */
public final class zzaz extends Client {
    public zzaz(Context context, Looper looper, ConnectionCallbacks callbacks,
                ConnectionFailedListener failedListener, String serviceName, ClientSettings settings) {
        super(context, looper, settings, callbacks, failedListener, serviceName);
    }
}

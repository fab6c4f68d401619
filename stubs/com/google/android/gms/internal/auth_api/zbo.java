package com.google.android.gms.internal.auth_api;

import android.content.Context;
import android.os.Looper;

import unnamed.Client;
import unnamed.ClientOptions;
import unnamed.ClientSettings;
import unnamed.ConnectionCallbacks;
import unnamed.ConnectionFailedListener;

/** Stands in for the Play Services auth_api (credentials) API client. */
public final class zbo extends Client {
    public zbo(Context context, Looper looper, ClientSettings settings, ClientOptions options, ConnectionCallbacks callbacks,
               ConnectionFailedListener failedListener) {
        super(context, looper, settings, options, callbacks, failedListener);
    }
}

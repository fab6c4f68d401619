package com.google.android.gms.internal.drive;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import unnamed.Client;
import unnamed.ClientSettings;
import unnamed.ConnectionCallbacks;
import unnamed.ConnectionFailedListener;

/** Stands in for the Play Services drive API client. */
public final class zzaw extends Client {
    public zzaw(Context context, Looper looper, ClientSettings settings, ConnectionCallbacks callbacks,
                ConnectionFailedListener failedListener, Bundle bundle) {
        super(context, looper, settings, callbacks, failedListener, bundle);
    }
}

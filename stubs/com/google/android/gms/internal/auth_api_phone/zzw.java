package com.google.android.gms.internal.auth_api_phone;

import android.content.Context;
import android.os.Looper;

import unnamed.Client;
import unnamed.ClientSettings;
import unnamed.FailureCallback;
import unnamed.ListenerHolder;

/** Stands in for the Play Services phone-number (SMS) API client. */
public final class zzw extends Client {
    public zzw(Context context, Looper looper, ClientSettings settings, ListenerHolder listenerHolder,
               FailureCallback failureCallback) {
        super(context, looper, settings, listenerHolder, failureCallback);
    }
}

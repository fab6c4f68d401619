package com.google.android.gms.internal.auth;

import android.content.Context;
import android.os.Looper;

import unnamed.Client;
import unnamed.ClientSettings;
import unnamed.CredentialOptions;
import unnamed.FailureCallback;
import unnamed.ListenerHolder;

/** Stands in for the Play Services credentials API client. */
public final class zzbe extends Client {
    public zzbe(Context context, Looper looper, ClientSettings settings, CredentialOptions options,
                ListenerHolder listenerHolder, FailureCallback failureCallback) {
        super(context, looper, settings, options, listenerHolder, failureCallback);
    }
}

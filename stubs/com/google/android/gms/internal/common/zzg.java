package com.google.android.gms.internal.common;

import android.os.Handler;
import android.os.Looper;

/** Stands in for Play Services' shortened Handler subclass: a plain Handler with a callback. */
public class zzg extends Handler {
    public zzg(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}

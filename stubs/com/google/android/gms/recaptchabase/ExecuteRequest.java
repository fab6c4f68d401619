package com.google.android.gms.recaptchabase;

import android.os.Parcelable;

import unnamed.TypedParcelableCreator;

/**
 * Stand-in for the Play Services reCAPTCHA execute request (recaptchabase): the creator sets the
 * fields; TypedParcelableCreator kind 22 rebuilds it from a parcel.
 */
public class ExecuteRequest {
    public static final Parcelable.Creator<ExecuteRequest> CREATOR = new TypedParcelableCreator(22);

    public String a;
    public String b;
}

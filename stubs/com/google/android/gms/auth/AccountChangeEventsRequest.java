package com.google.android.gms.auth;

import android.accounts.Account;
import android.os.Parcelable;

import unnamed.TypedParcelableCreator;

/**
 * Stand-in for the Play Services account change events request (auth): the constructor keeps its
 * arguments in field order; TypedParcelableCreator kind 20 rebuilds it from a parcel.
 */
public class AccountChangeEventsRequest {
    public static final Parcelable.Creator<AccountChangeEventsRequest> CREATOR = new TypedParcelableCreator(20);

    public final int a;
    public final int b;
    public final String c;
    public final Account d;

    public AccountChangeEventsRequest(int a, int b, String c, Account d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}

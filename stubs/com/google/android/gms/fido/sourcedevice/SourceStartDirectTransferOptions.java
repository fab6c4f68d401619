package com.google.android.gms.fido.sourcedevice;

import android.accounts.Account;
import android.os.Parcelable;

import unnamed.TypedParcelableCreator;

import java.util.ArrayList;

/**
 * Stand-in for the Play Services FIDO source-device transfer options (fido.sourcedevice): the
 * creator sets the fields; TypedParcelableCreator kind 14 rebuilds it from a parcel.
 */
public class SourceStartDirectTransferOptions {
    public static final Parcelable.Creator<SourceStartDirectTransferOptions> CREATOR = new TypedParcelableCreator(14);

    public int a;
    public boolean b;
    public ArrayList<Account> c;
    public boolean d;
    public String e;
}

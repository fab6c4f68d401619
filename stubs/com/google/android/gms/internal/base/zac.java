// Stands in for Play Services' parcel helpers (shortened names): zac() writes a parcelable after
// a presence flag, zad() writes an interface's binder.
package com.google.android.gms.internal.base;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class zac {
    private zac() {
    }

    public static void zac(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static void zad(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}

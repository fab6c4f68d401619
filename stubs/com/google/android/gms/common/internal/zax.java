// Stands in for Play Services' sign-in button settings (shortened name): version, button size,
// color scheme and scopes, parcelled in the safe-parcel layout.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import unnamed.ParcelWriter;
import unnamed.SafeParcelWriter;

public class zax implements Parcelable {
    public final int zaa;
    public final int zab;
    public final int zac;
    public final Scope[] zad;

    public zax(int version, int buttonSize, int colorScheme, Scope[] scopes) {
        zaa = version;
        zab = buttonSize;
        zac = colorScheme;
        zad = scopes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(20293, parcel);
        int[] values = {zaa, zab, zac};
        for (int i = 0; i < values.length; i++) {
            ParcelWriter.writeHeader(parcel, i + 1, 4);
            parcel.writeInt(values[i]);
        }
        SafeParcelWriter.W(parcel, 4, zad, flags);
        ParcelWriter.finishObjectHeader(start, parcel);
    }
}

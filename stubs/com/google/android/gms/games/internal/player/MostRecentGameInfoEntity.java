package com.google.android.gms.games.internal.player;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.TypedParcelableCreator;

/**
 * Stand-in for the Play Services games most-recent-game info (games.internal.player): the
 * constructor keeps its arguments in field order; it parcels through
 * TypedParcelableCreator.writeMostRecentGameInfo, and TypedParcelableCreator kind 18 rebuilds it
 * from a parcel.
 */
public class MostRecentGameInfoEntity implements Parcelable {
    public static final Parcelable.Creator<MostRecentGameInfoEntity> CREATOR = new TypedParcelableCreator(18);

    public final String a;
    public final String b;
    public final long c;
    public final Uri d;
    public final Uri e;
    public final Uri f;

    public MostRecentGameInfoEntity(String a, String b, long c, Uri d, Uri e, Uri f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        TypedParcelableCreator.writeMostRecentGameInfo(this, parcel, flags);
    }
}

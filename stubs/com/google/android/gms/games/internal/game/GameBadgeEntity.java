package com.google.android.gms.games.internal.game;

import android.net.Uri;
import android.os.Parcelable;

import unnamed.TypedParcelableCreator;

/**
 * Stand-in for the Play Services games badge (games.internal.game): the creator sets the fields;
 * TypedParcelableCreator kind 17 rebuilds it from a parcel.
 */
public class GameBadgeEntity {
    /**
     * Unlike the Play Services class, this one has no writeToParcel.
     */
    public static final Parcelable.Creator<GameBadgeEntity> CREATOR = new TypedParcelableCreator(17);

    public int b;
    public String c;
    public String d;
    public Uri e;
}

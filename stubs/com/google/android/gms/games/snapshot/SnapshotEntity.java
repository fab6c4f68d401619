package com.google.android.gms.games.snapshot;

import android.os.Parcelable;

import unnamed.TypedParcelableCreator;

/**
 * Stand-in for the Play Services games snapshot (games.snapshot): the constructor keeps its
 * arguments in field order; TypedParcelableCreator kind 19 rebuilds it from a parcel.
 */
public class SnapshotEntity {
    /**
     * The Play Services class is Parcelable, but this one has no writeToParcel, so it is only
     * read.
     */
    public static final Parcelable.Creator<SnapshotEntity> CREATOR = new TypedParcelableCreator(19);

    public final SnapshotMetadataEntity a;
    public final SnapshotContentsEntity b;

    public SnapshotEntity(SnapshotMetadataEntity a, SnapshotContentsEntity b) {
        this.a = a;
        this.b = b;
    }
}

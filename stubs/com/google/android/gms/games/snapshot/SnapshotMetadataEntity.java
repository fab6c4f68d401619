package com.google.android.gms.games.snapshot;

import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.FieldSkippingCreator;

/**
 * Stand-in for the Play Services games snapshot metadata (games.snapshot): no caller reads its
 * fields, so it keeps none; its creator reads the object and skips the fields.
 */
public class SnapshotMetadataEntity {
    /**
     * The Play Services class holds fields such as title and description, but here CREATOR yields
     * an empty object.
     */
    public static final Parcelable.Creator<SnapshotMetadataEntity> CREATOR = new FieldSkippingCreator<>(SnapshotMetadataEntity::new, SnapshotMetadataEntity[]::new);
}

package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelReader;

import java.util.function.IntFunction;
import java.util.function.Supplier;

/**
 * Stand-in helper for the Play Services classes that keep no fields (the library gives each its
 * own creator): reads the object's header, steps over its fields, checks that the reads end at the
 * object's end and makes the object with factory; arrays come from arrays.
 */
public final class FieldSkippingCreator<T> implements Parcelable.Creator<T> {
    private final Supplier<T> factory;
    private final IntFunction<T[]> arrays;

    public FieldSkippingCreator(Supplier<T> factory, IntFunction<T[]> arrays) {
        this.factory = factory;
        this.arrays = arrays;
    }

    @Override
    public T createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            ParcelReader.skipUnknownField(parcel.readInt(), parcel);
        }
        ParcelReader.ensureAtEnd(end, parcel);
        return factory.get();
    }

    @Override
    public T[] newArray(int size) {
        return arrays.apply(size);
    }
}

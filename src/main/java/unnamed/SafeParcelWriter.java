/*
 * To write an object, call c0 to get its start position, write each field by id, then call f0 with
 * that start. A field of fixed size writes a header with that size and then the value. A field of
 * varying size gets a start from beginField, writes the value and passes the start to finishField,
 * which closes the field.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The shortened names of the ParcelWriter calls, and the writers of the value kinds that only
 * these names write. A null value is left out of the parcel.
 */
public final class SafeParcelWriter {
    private SafeParcelWriter() {
    }

    public static int c0(int magic, Parcel parcel) {
        return ParcelWriter.beginObjectHeader(magic, parcel);
    }

    public static void f0(int start, Parcel parcel) {
        ParcelWriter.finishObjectHeader(start, parcel);
    }

    public static void b0(Parcel parcel, int id, int size) {
        ParcelWriter.writeHeader(parcel, id, size);
    }

    public static void T(Parcel parcel, int id, String value, boolean writeNull) {
        ParcelWriter.writeString(parcel, id, value, writeNull);
    }

    public static void S(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        ParcelWriter.writeParcelable(parcel, id, value, flags, writeNull);
    }

    /**
     * O and W have no writeNull switch, so a null value is always left out.
     */
    public static void O(Parcel parcel, int id, IBinder value) {
        if (value != null) {
            int start = ParcelWriter.beginField(parcel, id);
            parcel.writeStrongBinder(value);
            ParcelWriter.finishField(start, parcel);
        }
    }

    public static void L(Parcel parcel, int id, Bundle value, boolean writeNull) {
        // With writeNull, a null bundle still gets a header of size 0, so the field is present but
        // empty; without writeNull the field is omitted entirely.
        if (value == null) {
            if (writeNull) {
                ParcelWriter.writeHeader(parcel, id, 0);
            }
            return;
        }
        int start = ParcelWriter.beginField(parcel, id);
        parcel.writeBundle(value);
        ParcelWriter.finishField(start, parcel);
    }

    public static void W(Parcel parcel, int id, Parcelable[] value, int flags) {
        if (value != null) {
            int start = ParcelWriter.beginField(parcel, id);
            parcel.writeTypedArray(value, flags);
            ParcelWriter.finishField(start, parcel);
        }
    }

    public static void R(Parcel parcel, int id, Long value) {
        if (value != null) {
            // A long or a double always takes 8 bytes, so the size is written up front and no
            // start needs finishing.
            ParcelWriter.writeHeader(parcel, id, 8);
            parcel.writeLong(value);
        }
    }

    public static void N(Parcel parcel, int id, Double value) {
        if (value != null) {
            ParcelWriter.writeHeader(parcel, id, 8);
            parcel.writeDouble(value);
        }
    }

    /** A task already done with the value. */
    public static ListenableTask<Object> completedTask(Object value) {
        ListenableTask<Object> task = new ListenableTask<>();
        // The result is completed before the task is returned, so no caller ever sees the task
        // pending.
        task.result.complete(value);
        return task;
    }
}

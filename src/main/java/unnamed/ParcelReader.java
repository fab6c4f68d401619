/*
 * Static readers that move the parcel's position as they go. A caller reads the object header to
 * get the end position, then repeatedly reads a field header int and passes it to the matching
 * reader or to a skip until the position reaches the end, then calls ensureAtEnd. Fixed-size
 * readers demand the exact size; payload readers take size 0 as null and always finish at the
 * payload's end.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.function.Function;

/**
 * Reads the safe-parcel layout that ParcelWriter writes. An object opens with a header int whose
 * low 16 bits are the magic 20293 and whose size follows as the next int; it ends that many bytes
 * later. Each field opens with a header int: the low 16 bits are the field id, the high 16 bits the
 * payload size, or 0xFFFF and the size as the next int. Every field reader takes that header and
 * leaves the position just past the field's payload.
 */
public final class ParcelReader {
    private ParcelReader() {
    }

    /** The payload size of the field whose header was just read. */
    public static int fieldSize(int header, Parcel parcel) {
        // When the top 16 bits are all ones, the size is the next int, which this call consumes;
        // otherwise the unsigned top half is the size, so header 0x00080003 gives field 3 with
        // size 8.
        return (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : parcel.readInt();
    }

    /** Reads an object header and returns the position where the object ends. */
    public static int validateObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        // The size int is read before the magic is checked, so a failed check has already moved
        // the position past it.
        int size = fieldSize(header, parcel);
        int start = parcel.dataPosition();
        // The char cast keeps the low 16 bits, where the magic sits in place of a field id.
        if ((char) header != 20293) {
            throw new ParcelOverreadException("Expected object header. Got 0x" + Integer.toHexString(header), parcel);
        }
        int end = start + size;
        // A negative size, or one big enough to overflow start plus size, makes end smaller than
        // start; end past dataSize means the object claims more bytes than the parcel holds.
        if (end < start || end > parcel.dataSize()) {
            throw new ParcelOverreadException("Size read is invalid start=" + start + " end=" + end, parcel);
        }
        return end;
    }

    public static int readHeader(Parcel parcel) {
        return validateObjectHeader(parcel);
    }

    public static void skipUnknownField(int header, Parcel parcel) {
        int size = fieldSize(header, parcel);
        // Jumps over the payload unread; the size is not checked against the object's end here,
        // but a jump past it fails ensureAtEnd later.
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static void skipField(int header, Parcel parcel) {
        skipUnknownField(header, parcel);
    }

    /** The reads of an object must stop exactly at its end. */
    public static void ensureAtEnd(int end, Parcel parcel) {
        // Only an exact match passes, so stopping short fails just as overreading does.
        if (parcel.dataPosition() != end) {
            throw new ParcelOverreadException("Overread allowed size end=" + end, parcel);
        }
    }

    public static void ensureSize(Parcel parcel, int header, int expected) {
        checkSize(parcel, fieldSize(header, parcel), expected);
    }

    /** Like ensureSize, for a size already read. */
    public static void checkSize(Parcel parcel, int size, int expected) {
        if (size != expected) {
            throw new ParcelOverreadException("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")", parcel);
        }
    }

    public static int readInt(int header, Parcel parcel) {
        // Size 0 throws here, unlike readIntegerObject, which gives null; no jump is needed
        // afterwards because readInt consumes exactly the 4 bytes checked.
        ensureSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static long readLong(int header, Parcel parcel) {
        ensureSize(parcel, header, 8);
        return parcel.readLong();
    }

    public static float readFloat(int header, Parcel parcel) {
        ensureSize(parcel, header, 4);
        return parcel.readFloat();
    }

    public static boolean readBoolean(int header, Parcel parcel) {
        ensureSize(parcel, header, 4);
        // Any non-zero int reads as true.
        return parcel.readInt() != 0;
    }

    /**
     * Reads a field's payload with reader and steps to the payload's end. A field written with no
     * payload reads as null.
     */
    private static <T> T readPayload(int header, Parcel parcel, int expectedSize, Function<Parcel, T> reader) {
        int size = fieldSize(header, parcel);
        // Size 0 is what ParcelWriter writes for a null value when writeNull is set.
        if (size == 0) {
            return null;
        }
        // An expected size of 0 marks variable-length payloads, which accept whatever size the
        // header gives.
        if (expectedSize > 0) {
            checkSize(parcel, size, expectedSize);
        }
        int start = parcel.dataPosition();
        T value = reader.apply(parcel);
        // Setting the position from start plus size, not from where reader stopped, skips anything
        // the reader left unread and moves back if it read past the field.
        parcel.setDataPosition(start + size);
        return value;
    }

    public static Boolean readBooleanObject(int header, Parcel parcel) {
        return readPayload(header, parcel, 4, p -> p.readInt() != 0);
    }

    public static Integer readIntegerObject(int header, Parcel parcel) {
        return readPayload(header, parcel, 4, Parcel::readInt);
    }

    public static Long readLongObject(int header, Parcel parcel) {
        return readPayload(header, parcel, 8, Parcel::readLong);
    }

    public static Double readDoubleObject(int header, Parcel parcel) {
        return readPayload(header, parcel, 8, Parcel::readDouble);
    }

    public static String readString(int header, Parcel parcel) {
        return readPayload(header, parcel, 0, Parcel::readString);
    }

    public static byte[] readByteArray(int header, Parcel parcel) {
        return readPayload(header, parcel, 0, Parcel::createByteArray);
    }

    public static int[] readIntArray(int header, Parcel parcel) {
        return readPayload(header, parcel, 0, Parcel::createIntArray);
    }

    public static Bundle readBundle(int header, Parcel parcel) {
        return readPayload(header, parcel, 0, Parcel::readBundle);
    }

    public static IBinder readBinder(int header, Parcel parcel) {
        return readPayload(header, parcel, 0, Parcel::readStrongBinder);
    }

    public static ArrayList readStringList(int header, Parcel parcel) {
        return readPayload(header, parcel, 0, Parcel::createStringArrayList);
    }

    public static ArrayList readList(int header, Parcel parcel) {
        return readStringList(header, parcel);
    }

    public static Object readParcelable(Parcel parcel, int header, Parcelable.Creator creator) {
        // Unlike the primitive readers, this and the typed readers take the parcel before the
        // header.
        return readPayload(header, parcel, 0, creator::createFromParcel);
    }

    /** The list and array readers build each item through creator, and the array through its newArray. */
    public static ArrayList readTypedList(Parcel parcel, int header, Parcelable.Creator creator) {
        return readPayload(header, parcel, 0, p -> p.createTypedArrayList(creator));
    }

    public static Object[] readTypedArray(Parcel parcel, int header, Parcelable.Creator creator) {
        return readPayload(header, parcel, 0, p -> (Object[]) p.createTypedArray(creator));
    }
}

/*
 * Static writers that append to a parcel at its current position. An object is written by calling
 * beginObjectHeader, writing each field, then passing the returned position to finishObjectHeader;
 * beginField and finishField pair up the same way for one field, and writeHeader serves fields
 * whose size is known up front.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes the safe-parcel layout that ParcelReader reads: an object header, then each field as a
 * header int (id and size) followed by its payload. A field whose size is known only after its
 * payload is written gets the long header form (0xFFFF and a size int), and the size is filled in
 * afterwards.
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    /** Opens an object; the returned position goes to finishObjectHeader. */
    public static int beginObjectHeader(int magic, Parcel parcel) {
        // The magic takes the id's place, so the reader's low-16-bit check finds it.
        return beginField(parcel, magic);
    }

    public static void finishObjectHeader(int start, Parcel parcel) {
        finishField(start, parcel);
    }

    public static void writeHeader(Parcel parcel, int id, int size) {
        // The short form keeps the size in the top 16 bits, so id 3 with size 8 becomes
        // 0x00080003; a size of 0xFFFF or more needs the long form, since all ones there is the
        // long-form mark.
        if (size >= 0xFFFF) {
            // The id must fit in 16 bits, as a larger one would spill into the size half.
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    /** Writes a long-form header with a zero size and returns where the payload starts. */
    public static int beginField(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Fills in the size of the field or object that starts at start. */
    public static void finishField(int start, Parcel parcel) {
        int end = parcel.dataPosition();
        // start lies just past the placeholder size int, so start minus 4 is where the real size
        // goes.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        // The position goes back to the payload's end so later writes follow the field.
        parcel.setDataPosition(end);
    }

    /**
     * A null value is left out, or written as an empty field when writeNull is set; the reader
     * gives null either way.
     */
    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        int start = beginField(parcel, id);
        parcel.writeString(value);
        finishField(start, parcel);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        int start = beginField(parcel, id);
        value.writeToParcel(parcel, flags);
        finishField(start, parcel);
    }
}

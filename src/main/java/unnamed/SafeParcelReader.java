/*
 * Passes every call unchanged to ParcelReader under a one- or two-letter name. A reader starts
 * with P, reads each field with the getter for its kind using that field's header, hands headers
 * it has no case for to K, and finishes with s on the end position that P returned.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** The shortened names of the ParcelReader calls, with the same behaviour. */
public final class SafeParcelReader {
    private SafeParcelReader() {
    }

    public static int P(Parcel parcel) {
        return ParcelReader.validateObjectHeader(parcel);
    }

    /**
     * K lets a reader step past a field it has no case for instead of failing.
     */
    public static void K(int header, Parcel parcel) {
        ParcelReader.skipUnknownField(header, parcel);
    }

    public static void s(int end, Parcel parcel) {
        ParcelReader.ensureAtEnd(end, parcel);
    }

    /**
     * H gives the size of the field a header describes, and U checks a size against an expected
     * one; note that U takes the parcel first.
     */
    public static int H(int header, Parcel parcel) {
        return ParcelReader.fieldSize(header, parcel);
    }

    public static void U(Parcel parcel, int size, int expected) {
        ParcelReader.checkSize(parcel, size, expected);
    }

    public static int D(int header, Parcel parcel) {
        return ParcelReader.readInt(header, parcel);
    }

    public static long F(int header, Parcel parcel) {
        return ParcelReader.readLong(header, parcel);
    }

    public static boolean y(int header, Parcel parcel) {
        return ParcelReader.readBoolean(header, parcel);
    }

    /**
     * E, G and A return boxed values, unlike the primitive readers D, F and y.
     */
    public static Integer E(int header, Parcel parcel) {
        return ParcelReader.readIntegerObject(header, parcel);
    }

    public static Long G(int header, Parcel parcel) {
        return ParcelReader.readLongObject(header, parcel);
    }

    public static Double A(int header, Parcel parcel) {
        return ParcelReader.readDoubleObject(header, parcel);
    }

    public static String j(int header, Parcel parcel) {
        return ParcelReader.readString(header, parcel);
    }

    public static byte[] g(int header, Parcel parcel) {
        return ParcelReader.readByteArray(header, parcel);
    }

    public static int[] h(int header, Parcel parcel) {
        return ParcelReader.readIntArray(header, parcel);
    }

    public static Bundle f(int header, Parcel parcel) {
        return ParcelReader.readBundle(header, parcel);
    }

    public static IBinder C(int header, Parcel parcel) {
        return ParcelReader.readBinder(header, parcel);
    }

    /**
     * Returns a raw ArrayList whose elements come from readStringList, so callers treat them as
     * strings.
     */
    public static ArrayList l(int header, Parcel parcel) {
        return ParcelReader.readStringList(header, parcel);
    }

    /**
     * The three readers that take a Parcelable.Creator put the parcel before the header, the
     * reverse of the other readers, and the creator builds each element.
     */
    public static Object i(Parcel parcel, int header, Parcelable.Creator creator) {
        return ParcelReader.readParcelable(parcel, header, creator);
    }

    public static ArrayList n(Parcel parcel, int header, Parcelable.Creator creator) {
        return ParcelReader.readTypedList(parcel, header, creator);
    }

    public static Object[] m(Parcel parcel, int header, Parcelable.Creator creator) {
        return ParcelReader.readTypedArray(parcel, header, creator);
    }
}

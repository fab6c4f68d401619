/*
 * Unchecked exception whose message gets the parcel's position and size appended at construction,
 * as they stood when it was created.
 */
package unnamed;

import android.os.Parcel;

/** A parcel read that runs past, or stops short of, the bounds its header gave. */
public final class ParcelOverreadException extends RuntimeException {
    public ParcelOverreadException(String message, Parcel parcel) {
        super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
    }
}

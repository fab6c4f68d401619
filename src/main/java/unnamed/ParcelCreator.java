/*
 * Rebuilds Google Play services parcelable objects from an Android Parcel, with one creator
 * instance per target type, chosen by an integer code fixed at construction. createFromParcel
 * switches on that code. All branches but one read an object header to learn where the object
 * ends, then loop over tagged fields up to that position. Each recognised field goes into a local
 * that starts at a default, unrecognised ones are skipped, the end is checked, and the locals go
 * to the target constructor. newArray repeats the same code-to-type mapping for arrays. The static
 * writeToParcel emits the fields that branch 15 reads back, so the two must agree on field numbers
 * and kinds.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;
import com.google.android.gms.auth.api.accounttransfer.zzu;
import com.google.android.gms.auth.api.accounttransfer.zzw;
import com.google.android.gms.drive.DriveSpace;
import com.google.android.gms.drive.UserMetadata;
import com.google.android.gms.drive.events.zzv;
import com.google.android.gms.drive.query.internal.FilterHolder;
import com.google.android.gms.drive.query.internal.zzx;
import com.google.android.gms.fido.fido2.api.common.ErrorCode;
import com.google.android.gms.fido.fido2.api.common.FidoAppIdExtension;
import com.google.android.gms.fido.fido2.api.common.FidoCredentialDetails;
import com.google.android.gms.fido.fido2.api.common.zzy;
import com.google.android.gms.games.PlayerLevel;
import com.google.android.gms.games.PlayerLevelInfo;
import com.google.android.gms.games.zzt;
import com.google.android.gms.internal.drive.zzh;
import com.google.android.gms.location.zzs;
import com.google.android.gms.measurement.internal.zzr;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Implements the raw Parcelable.Creator interface, so both methods return Object or Object[].
 * Callers cast the result to the type that matches the code given to the constructor.
 */
public final class ParcelCreator implements Parcelable.Creator {
    // Selects which parcelable type this creator builds.
    public final int type;

    /**
     * The code cannot change after construction. Values 0 to 24 pick a specific branch in both
     * methods, and any other value, negative included, falls to the default branch of each switch.
     */
    public ParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Reads one object starting at the parcel's current position and leaves the position just past
     * it. Each branch keeps its own locals, so no state carries between calls and one instance can
     * be reused for many objects.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The case numbers here must match those in newArray one for one; otherwise a typed array
        // would not hold the objects this method produces.
        switch (this.type) {
            case 0: {
                // Returns the parcel position where this object's data stops. The loop below reads
                // fields only while the position is before that point.
                int end = ParcelReader.validateObjectHeader(parcel);
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field5 = null;
                long field6 = 0;
                long field7 = 0;
                String field8 = null;
                // Locals start at the value the object receives when its field is absent from the
                // parcel. Some are non-zero, such as true here, so a missing field 9 still yields
                // true.
                boolean field9 = true;
                boolean field10 = false;
                // Stays at -2147483648, the int minimum widened to long, unless field 11 is
                // present.
                long field11 = -2147483648L;
                String field12 = null;
                long field14 = 0;
                int field15 = 0;
                boolean field16 = true;
                boolean field18 = false;
                Boolean field21 = null;
                long field22 = 0;
                ArrayList field23 = null;
                // Unlike most strings in this branch, fields 25, 26, 31 and 36 default to the
                // empty string rather than null when absent.
                String field25 = "";
                String field26 = "";
                String field27 = null;
                boolean field28 = false;
                long field29 = 0;
                // Defaults to 100 rather than 0 when field 30 is absent.
                int field30 = 100;
                String field31 = "";
                int field32 = 0;
                long field34 = 0;
                String field35 = null;
                String field36 = "";
                long field37 = 0;
                int field38 = 0;
                // Each reader call moves the position forward past the field it consumes, which is
                // what lets this loop reach end and stop.
                while (parcel.dataPosition() < end) {
                    // Every field starts with one int header, which is passed back to the reader
                    // so it can consume the matching payload.
                    int header = parcel.readInt();
                    // The char cast keeps only the low 16 bits of the header as the field number.
                    // A header of 0x00080002 therefore selects case 2; the upper bits are left to
                    // ParcelReader.
                    switch ((char) header) {
                        case 2:
                            // If a field number appears twice, the later value overwrites the
                            // earlier one, because each case simply reassigns its local.
                            field2 = ParcelReader.readString(header, parcel);
                            break;
                        case 3:
                            field3 = ParcelReader.readString(header, parcel);
                            break;
                        case 4:
                            field4 = ParcelReader.readString(header, parcel);
                            break;
                        case 5:
                            field5 = ParcelReader.readString(header, parcel);
                            break;
                        case 6:
                            field6 = ParcelReader.readLong(header, parcel);
                            break;
                        case 7:
                            field7 = ParcelReader.readLong(header, parcel);
                            break;
                        case 8:
                            field8 = ParcelReader.readString(header, parcel);
                            break;
                        case 9:
                            field9 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 10:
                            field10 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 11:
                            field11 = ParcelReader.readLong(header, parcel);
                            break;
                        case 12:
                            field12 = ParcelReader.readString(header, parcel);
                            break;
                        case 14:
                            field14 = ParcelReader.readLong(header, parcel);
                            break;
                        case 15:
                            field15 = ParcelReader.readInt(header, parcel);
                            break;
                        case 16:
                            field16 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 18:
                            field18 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 21:
                            // Uses the boxed reader, so an absent field 21 stays null rather than
                            // becoming false.
                            field21 = ParcelReader.readBooleanObject(header, parcel);
                            break;
                        case 22:
                            field22 = ParcelReader.readLong(header, parcel);
                            break;
                        case 23:
                            field23 = ParcelReader.readList(header, parcel);
                            break;
                        case 25:
                            field25 = ParcelReader.readString(header, parcel);
                            break;
                        case 26:
                            field26 = ParcelReader.readString(header, parcel);
                            break;
                        case 27:
                            field27 = ParcelReader.readString(header, parcel);
                            break;
                        case 28:
                            field28 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 29:
                            field29 = ParcelReader.readLong(header, parcel);
                            break;
                        case 30:
                            field30 = ParcelReader.readInt(header, parcel);
                            break;
                        case 31:
                            field31 = ParcelReader.readString(header, parcel);
                            break;
                        case 32:
                            field32 = ParcelReader.readInt(header, parcel);
                            break;
                        case 34:
                            field34 = ParcelReader.readLong(header, parcel);
                            break;
                        case 35:
                            field35 = ParcelReader.readString(header, parcel);
                            break;
                        case 36:
                            field36 = ParcelReader.readString(header, parcel);
                            break;
                        case 37:
                            field37 = ParcelReader.readLong(header, parcel);
                            break;
                        case 38:
                            field38 = ParcelReader.readInt(header, parcel);
                            break;
                        // Field numbers without a case, including 1, 13, 17, 19, 20, 24 and 33 in
                        // this branch, are skipped rather than rejected, and the loop continues
                        // with the next header.
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                // Called after the loop to confirm the position matches end. The loop can exit
                // past end if the last field read beyond it.
                ParcelReader.ensureAtEnd(end, parcel);
                // The constructor takes 31 arguments in ascending field-number order. A new field
                // needs a local, a case and a matching argument slot here.
                return new zzr(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field14, field15, field16, field18, field21, field22, field23, field25, field26, field27, field28, field29, field30, field31, field32, field34, field35, field36, field37, field38);
            }
            case 1: {
                int end = ParcelReader.validateObjectHeader(parcel);
                boolean field1 = false;
                String field2 = null;
                int field3 = 0;
                int field4 = 0;
                // Field 5 defaults to -1 when absent.
                long field5 = -1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    // This branch uses an if/else chain instead of a switch. The last test is
                    // inverted: any number other than 1 to 5 is skipped, and only 5 falls through
                    // to the final else.
                    if (c == 1) {
                        field1 = ParcelReader.readBoolean(header, parcel);
                    } else if (c == 2) {
                        field2 = ParcelReader.readString(header, parcel);
                    } else if (c == 3) {
                        field3 = ParcelReader.readInt(header, parcel);
                    } else if (c == 4) {
                        field4 = ParcelReader.readInt(header, parcel);
                    } else if (c != 5) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        field5 = ParcelReader.readLong(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Fully qualified because another class with the same simple name is imported for
                // branch 0.
                return new com.google.android.gms.common.zzr(field1, field2, field3, field4, field5);
            }
            case 2: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String field2 = null;
                int field3 = 0;
                String field4 = null;
                String field5 = null;
                int field6 = 0;
                boolean field7 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = ParcelReader.readString(header, parcel);
                            break;
                        case 3:
                            field3 = ParcelReader.readInt(header, parcel);
                            break;
                        case 4:
                            field4 = ParcelReader.readString(header, parcel);
                            break;
                        case 5:
                            field5 = ParcelReader.readString(header, parcel);
                            break;
                        case 6:
                            field6 = ParcelReader.readInt(header, parcel);
                            break;
                        case 7:
                            field7 = ParcelReader.readBoolean(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Unlike the other branches, the object is built with a no-argument constructor
                // and its fields are assigned afterwards. Locals are copied in field-number order,
                // field 2 into a through field 7 into f.
                com.google.android.gms.drive.zzr result = new com.google.android.gms.drive.zzr();
                result.a = field2;
                result.b = field3;
                result.c = field4;
                result.d = field5;
                result.e = field6;
                result.f = field7;
                return result;
            }
            case 3: {
                int end = ParcelReader.validateObjectHeader(parcel);
                zzh field2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only field 2 is read; every other header is skipped, so an object with no
                    // field 2 is built around null.
                    if ((char) header != 2) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        // The nested object is read through zzh's own CREATOR. readParcelable
                        // receives the header so it can consume exactly that field's payload.
                        field2 = (zzh) ParcelReader.readParcelable(parcel, header, zzh.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new com.google.android.gms.drive.events.zzr(field2);
            }
            case 4: {
                int end = ParcelReader.validateObjectHeader(parcel);
                zzx field1 = null;
                ArrayList field2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        // Field 1 is a single nested object read with zzx.CREATOR, which is the
                        // creator instance bound to branch 23 only if zzx.CREATOR was built with
                        // that code.
                        field1 = (zzx) ParcelReader.readParcelable(parcel, header, zzx.CREATOR);
                    } else if (c != 2) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        // Field 2 is a list whose elements are each rebuilt with
                        // FilterHolder.CREATOR. It stays null, not empty, when the field is
                        // absent.
                        field2 = ParcelReader.readTypedList(parcel, header, FilterHolder.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new com.google.android.gms.drive.query.internal.zzr(field1, field2);
            }
            case 5: {
                int end = ParcelReader.validateObjectHeader(parcel);
                boolean field1 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        // A single boolean field, defaulting to false when absent.
                        field1 = ParcelReader.readBoolean(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new com.google.android.gms.fido.fido2.api.common.zzr(field1);
            }
            case 6: {
                int end = ParcelReader.validateObjectHeader(parcel);
                long field1 = 0;
                long field2 = 0;
                PlayerLevel field3 = null;
                PlayerLevel field4 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        field1 = ParcelReader.readLong(header, parcel);
                    } else if (c == 2) {
                        field2 = ParcelReader.readLong(header, parcel);
                    } else if (c == 3) {
                        // Fields 3 and 4 are read with the same PlayerLevel creator and fill
                        // separate constructor slots. Either may stay null if its field is
                        // missing.
                        field3 = (PlayerLevel) ParcelReader.readParcelable(parcel, header, PlayerLevel.CREATOR);
                    } else if (c != 4) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        field4 = (PlayerLevel) ParcelReader.readParcelable(parcel, header, PlayerLevel.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Both long fields default to 0 when absent.
                return new PlayerLevelInfo(field1, field2, field3, field4);
            }
            case 7: {
                int end = ParcelReader.validateObjectHeader(parcel);
                // The boolean is field 5 yet is declared first and passed as the first constructor
                // argument, so the constructor order differs from the field numbering.
                boolean field5 = false;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field6 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 2) {
                        field2 = ParcelReader.readString(header, parcel);
                    } else if (c == 3) {
                        field3 = ParcelReader.readString(header, parcel);
                    } else if (c == 4) {
                        field4 = ParcelReader.readString(header, parcel);
                    } else if (c == 5) {
                        field5 = ParcelReader.readBoolean(header, parcel);
                    } else if (c != 6) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        field6 = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Field 5 comes first here, then fields 2, 3, 4 and 6; swapping this order would
                // put the strings in the wrong slots.
                return new UserMetadata(field5, field2, field3, field4, field6);
            }
            case 8: {
                // This branch has no object header or field loop: the object is encoded as a
                // single bare int read straight from the current position.
                int readInt = parcel.readInt();
                try {
                    // The int is handed to ErrorCode.a, and the value it returns becomes the
                    // result.
                    return ErrorCode.a(readInt);
                } catch (ErrorCodeLookupException e) {
                    // If the lookup throws ErrorCodeLookupException, the exception is logged and
                    // null is returned, so callers of this branch must accept a null object.
                    ErrorLogger.logError(e);
                    return null;
                }
            }
            case 9: {
                int end = ParcelReader.validateObjectHeader(parcel);
                // Absent-field defaults here are 0.0f for field 3, true for field 1, 50 for field
                // 2, Long.MAX_VALUE for field 4 and Integer.MAX_VALUE for field 5.
                float field3 = 0.0f;
                boolean field1 = true;
                int field5 = Integer.MAX_VALUE;
                long field2 = 50;
                long field4 = Long.MAX_VALUE;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        field1 = ParcelReader.readBoolean(header, parcel);
                    } else if (c == 2) {
                        field2 = ParcelReader.readLong(header, parcel);
                    } else if (c == 3) {
                        field3 = ParcelReader.readFloat(header, parcel);
                    } else if (c == 4) {
                        field4 = ParcelReader.readLong(header, parcel);
                    } else if (c != 5) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        field5 = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The constructor receives the values in field-number order 1 to 5, even though
                // the locals are declared in a different order.
                return new zzs(field1, field2, field3, field4, field5);
            }
            case 10: {
                int end = ParcelReader.validateObjectHeader(parcel);
                ArrayList field2 = null;
                ArrayList field3 = null;
                ArrayList field4 = null;
                ArrayList field5 = null;
                ArrayList field6 = null;
                // Field 1 is a plain int defaulting to 0, while fields 2 to 6 are lists that stay
                // null when absent.
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            field2 = ParcelReader.readList(header, parcel);
                            break;
                        case 3:
                            field3 = ParcelReader.readList(header, parcel);
                            break;
                        case 4:
                            field4 = ParcelReader.readList(header, parcel);
                            break;
                        case 5:
                            field5 = ParcelReader.readList(header, parcel);
                            break;
                        case 6:
                            field6 = ParcelReader.readList(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Fully qualified because the imported zzs from the location package is the type
                // built in branch 9.
                return new com.google.android.gms.auth.api.accounttransfer.zzs(field1, field2, field3, field4, field5, field6);
            }
            case 11: {
                int end = ParcelReader.validateObjectHeader(parcel);
                IBinder field2 = null;
                boolean field3 = false;
                String field1 = null;
                boolean field4 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        field1 = ParcelReader.readString(header, parcel);
                    } else if (c == 2) {
                        // Field 2 carries an IBinder read from the parcel rather than a value copy
                        // of an object.
                        field2 = ParcelReader.readBinder(header, parcel);
                    } else if (c == 3) {
                        field3 = ParcelReader.readBoolean(header, parcel);
                    } else if (c != 4) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        field4 = ParcelReader.readBoolean(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The string (field 1) leads the argument list, followed by the binder and the two
                // booleans in field order.
                return new com.google.android.gms.common.zzt(field1, field2, field3, field4);
            }
            case 12: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 2) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        field2 = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Field 2 defaults to 0 when absent.
                return new com.google.android.gms.drive.events.zzt(field2);
            }
            case 13: {
                int end = ParcelReader.validateObjectHeader(parcel);
                // This type has no readable fields: every header is skipped until end, and a
                // no-argument instance is returned.
                while (parcel.dataPosition() < end) {
                    ParcelReader.skipUnknownField(parcel.readInt(), parcel);
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new com.google.android.gms.drive.query.internal.zzt();
            }
            case 14: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String field2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 2) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        field2 = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Built from field 2 alone; the result holds null if that field is missing.
                return new FidoAppIdExtension(field2);
            }
            // Counterpart of writeToParcel at the end of this class: that method writes field 1 as
            // an int and fields 2 to 4 as strings, which are the four fields this branch reads
            // back.
            case 15: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int field1 = 0;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        field1 = ParcelReader.readInt(header, parcel);
                    } else if (c == 2) {
                        field2 = ParcelReader.readString(header, parcel);
                    } else if (c == 3) {
                        field3 = ParcelReader.readString(header, parcel);
                    } else if (c != 4) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        field4 = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new zzt(field1, field2, field3, field4);
            }
            case 16: {
                int end = ParcelReader.validateObjectHeader(parcel);
                // Records the number of every field actually present. The constructor receives the
                // set, so a field left at its default can be told apart from one that was
                // explicitly sent.
                HashSet readFields = new HashSet();
                zzw field2 = null;
                String field3 = null;
                String field4 = null;
                String field5 = null;
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        field1 = ParcelReader.readInt(header, parcel);
                        // The set holds boxed Integer values. A field that appears twice is
                        // recorded once, while its local keeps the later value.
                        readFields.add(1);
                    } else if (c == 2) {
                        field2 = (zzw) ParcelReader.readParcelable(parcel, header, zzw.CREATOR);
                        readFields.add(2);
                    } else if (c == 3) {
                        field3 = ParcelReader.readString(header, parcel);
                        readFields.add(3);
                    } else if (c == 4) {
                        field4 = ParcelReader.readString(header, parcel);
                        readFields.add(4);
                    } else if (c != 5) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        field5 = ParcelReader.readString(header, parcel);
                        readFields.add(5);
                    }
                }
                // Instead of ensureAtEnd, this branch checks the end position itself and builds
                // the object only when the loop stopped exactly at end.
                if (parcel.dataPosition() == end) {
                    return new zzu(readFields, field1, field2, field3, field4, field5);
                }
                // Reached when the last field carried the position past end. The exception message
                // includes the end value and the parcel is passed along with it.
                throw new ParcelOverreadException(StringUtil.concat(end, "Overread allowed size end="), parcel);
            }
            case 17: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String field1 = null;
                String field2 = null;
                byte[] field3 = null;
                byte[] field4 = null;
                boolean field5 = false;
                boolean field6 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readString(header, parcel);
                            break;
                        case 2:
                            field2 = ParcelReader.readString(header, parcel);
                            break;
                        case 3:
                            // Fields 3 and 4 are byte arrays that stay null when absent.
                            field3 = ParcelReader.readByteArray(header, parcel);
                            break;
                        case 4:
                            field4 = ParcelReader.readByteArray(header, parcel);
                            break;
                        case 5:
                            field5 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 6:
                            field6 = ParcelReader.readBoolean(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new FidoCredentialDetails(field1, field2, field3, field4, field5, field6);
            }
            case 18: {
                int end = ParcelReader.validateObjectHeader(parcel);
                ArrayList field3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 3) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        // Field 3 is a list of zzh objects rebuilt with zzh.CREATOR, the same
                        // creator used for the single nested value in branch 3.
                        field3 = ParcelReader.readTypedList(parcel, header, zzh.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new zzv(field3);
            }
            case 19: {
                int end = ParcelReader.validateObjectHeader(parcel);
                FilterHolder filterHolder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        // Field 1 is one nested FilterHolder, while branch 4 reads a list of them
                        // in its field 2.
                        filterHolder = (FilterHolder) ParcelReader.readParcelable(parcel, header, FilterHolder.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new com.google.android.gms.drive.query.internal.zzv(filterHolder);
            }
            case 20: {
                int end = ParcelReader.validateObjectHeader(parcel);
                boolean field1 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        field1 = ParcelReader.readBoolean(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Read the same way as branch 5 (one boolean in field 1), but builds a different
                // type.
                return new com.google.android.gms.fido.fido2.api.common.zzw(field1);
            }
            case 21: {
                int end = ParcelReader.validateObjectHeader(parcel);
                // As in branch 16, the numbers of the fields present are gathered and handed to
                // the constructor with the values.
                HashSet readFields = new HashSet();
                int field1 = 0;
                String field2 = null;
                byte[] field4 = null;
                PendingIntent pendingIntent = null;
                DeviceMetaData deviceMetaData = null;
                // The int field 3 is declared last but passed fourth, after fields 1 and 2, in the
                // constructor call below.
                int field3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readInt(header, parcel);
                            readFields.add(1);
                            break;
                        case 2:
                            field2 = ParcelReader.readString(header, parcel);
                            readFields.add(2);
                            break;
                        case 3:
                            field3 = ParcelReader.readInt(header, parcel);
                            readFields.add(3);
                            break;
                        case 4:
                            field4 = ParcelReader.readByteArray(header, parcel);
                            readFields.add(4);
                            break;
                        case 5:
                            // Fields 5 and 6 are nested parcelables; field 6 is read with
                            // DeviceMetaData.CREATOR, the type branch 24 also builds.
                            pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                            readFields.add(5);
                            break;
                        case 6:
                            deviceMetaData = (DeviceMetaData) ParcelReader.readParcelable(parcel, header, DeviceMetaData.CREATOR);
                            readFields.add(6);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                // Same exact-end check as branch 16: the object is returned only when the position
                // equals end.
                if (parcel.dataPosition() == end) {
                    return new zzw(readFields, field1, field2, field3, field4, pendingIntent, deviceMetaData);
                }
                // Thrown when reading ran past the declared end, so no partially read object is
                // returned.
                throw new ParcelOverreadException(StringUtil.concat(end, "Overread allowed size end="), parcel);
            }
            case 22: {
                int end = ParcelReader.validateObjectHeader(parcel);
                ArrayList field2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 2) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        // Field 2 is a list of DriveSpace objects, null when absent.
                        field2 = ParcelReader.readTypedList(parcel, header, DriveSpace.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new com.google.android.gms.drive.events.zzx(field2);
            }
            case 23: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String field1 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        field1 = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Built from field 1 alone; this is the type branch 4 reads as its nested field 1.
                return new zzx(field1);
            }
            case 24: {
                int end = ParcelReader.validateObjectHeader(parcel);
                boolean field2 = false;
                boolean field4 = false;
                int field1 = 0;
                long field3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        field1 = ParcelReader.readInt(header, parcel);
                    } else if (c == 2) {
                        field2 = ParcelReader.readBoolean(header, parcel);
                    } else if (c == 3) {
                        field3 = ParcelReader.readLong(header, parcel);
                    } else if (c != 4) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        field4 = ParcelReader.readBoolean(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Arguments follow field order: int 1, boolean 2, long 3, boolean 4, each at its
                // zero default when absent.
                return new DeviceMetaData(field1, field2, field3, field4);
            }
            // Taken for any code outside 0 to 24, and reads a single long from field 1 that
            // defaults to 0.
            default: {
                int end = ParcelReader.validateObjectHeader(parcel);
                long field1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        field1 = ParcelReader.readLong(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new zzy(field1);
            }
        }
    }

    /**
     * Allocates an array of length i whose element type matches the object createFromParcel builds
     * for the same code. It holds nulls until the caller fills it.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new zzr[i];
            case 1:
                return new com.google.android.gms.common.zzr[i];
            case 2:
                return new com.google.android.gms.drive.zzr[i];
            case 3:
                return new com.google.android.gms.drive.events.zzr[i];
            case 4:
                return new com.google.android.gms.drive.query.internal.zzr[i];
            case 5:
                return new com.google.android.gms.fido.fido2.api.common.zzr[i];
            case 6:
                return new PlayerLevelInfo[i];
            case 7:
                return new UserMetadata[i];
            // Branch 8 can return null from createFromParcel, so elements of this array may remain
            // null after filling.
            case 8:
                return new ErrorCode[i];
            case 9:
                return new zzs[i];
            case 10:
                return new com.google.android.gms.auth.api.accounttransfer.zzs[i];
            case 11:
                return new com.google.android.gms.common.zzt[i];
            case 12:
                return new com.google.android.gms.drive.events.zzt[i];
            case 13:
                return new com.google.android.gms.drive.query.internal.zzt[i];
            case 14:
                return new FidoAppIdExtension[i];
            case 15:
                return new zzt[i];
            case 16:
                return new zzu[i];
            case 17:
                return new FidoCredentialDetails[i];
            case 18:
                return new zzv[i];
            case 19:
                return new com.google.android.gms.drive.query.internal.zzv[i];
            case 20:
                return new com.google.android.gms.fido.fido2.api.common.zzw[i];
            case 21:
                return new zzw[i];
            case 22:
                return new com.google.android.gms.drive.events.zzx[i];
            case 23:
                return new zzx[i];
            case 24:
                return new DeviceMetaData[i];
            // Matches the default of createFromParcel, so unknown codes consistently produce zzy
            // objects and zzy arrays.
            default:
                return new zzy[i];
        }
    }

    /**
     * Writes value as one headed object holding four fields, which branch 15 of createFromParcel
     * reads back in the same numbering.
     */
    public static void writeToParcel(zzt value, Parcel parcel) {
        // The position returned here must be passed to finishObjectHeader after all fields are
        // written, so every field write has to happen between these two calls.
        int headerStart = ParcelWriter.beginObjectHeader(20293, parcel);
        int field1 = value.a;
        // The int field gets its header written by hand, then its raw value is appended, unlike
        // the strings below whose helper writes header and payload together.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(field1);
        // Fields 2 to 4 are written through the same helper with false as the last argument.
        // Branch 15 reads each with readString under the same number.
        ParcelWriter.writeString(parcel, 2, value.b, false);
        ParcelWriter.writeString(parcel, 3, value.c, false);
        ParcelWriter.writeString(parcel, 4, value.d, false);
        // Completes the object that beginObjectHeader opened; without it, the reader's
        // validateObjectHeader would not find the right end position.
        ParcelWriter.finishObjectHeader(headerStart, parcel);
    }
}

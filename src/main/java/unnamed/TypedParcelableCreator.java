/*
 * Rebuilds thirty different parcel-backed objects from an android.os.Parcel and creates typed
 * arrays for them, using one creator class that switches on an integer type fixed at construction.
 * Most branches of createFromParcel read an object header to get an end position, then loop over
 * field headers. Each loop dispatches on the low 16 bits of a header, skips ids it does not
 * handle, and passes the collected values to a constructor or to plain fields. A few branches
 * instead read one string and map it through a static lookup, or read a binder directly. newArray
 * uses the same type numbering, and writeMostRecentGameInfo writes the field ids that type 18
 * reads back.
 */
package unnamed;

import android.accounts.Account;
import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.AccountChangeEventsRequest;
import com.google.android.gms.auth.api.proxy.ProxyResponse;
import com.google.android.gms.cloudmessaging.zzd;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.DowngradeableSafeParcel;
import com.google.android.gms.common.internal.zzai;
import com.google.android.gms.drive.DriveSpace;
import com.google.android.gms.drive.query.Query;
import com.google.android.gms.drive.query.SortOrder;
import com.google.android.gms.fido.fido2.api.common.AttestationConveyancePreference;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRpEntity;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialType;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity;
import com.google.android.gms.fido.fido2.api.common.ResidentKeyRequirement;
import com.google.android.gms.fido.fido2.api.common.TokenBinding;
import com.google.android.gms.fido.fido2.api.common.UserVerificationMethodExtension;
import com.google.android.gms.fido.fido2.api.common.UvmEntries;
import com.google.android.gms.fido.fido2.api.common.UvmEntry;
import com.google.android.gms.fido.fido2.api.common.zzat;
import com.google.android.gms.fido.sourcedevice.SourceStartDirectTransferOptions;
import com.google.android.gms.fido.u2f.api.common.ChannelIdValue;
import com.google.android.gms.games.internal.game.GameBadgeEntity;
import com.google.android.gms.games.internal.player.MostRecentGameInfoEntity;
import com.google.android.gms.games.snapshot.SnapshotContentsEntity;
import com.google.android.gms.games.snapshot.SnapshotEntity;
import com.google.android.gms.games.snapshot.SnapshotMetadataEntity;
import com.google.android.gms.games.video.VideoConfiguration;
import com.google.android.gms.games.zza;
import com.google.android.gms.internal.location.zzbe;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.zzbo;
import com.google.android.gms.measurement.internal.zzao;
import com.google.android.gms.recaptchabase.ExecuteRequest;

import java.util.ArrayList;

/**
 * Parcelable creator shared by several safe-parcel types; the type index picks
 * which object is read and which array is created.
 */
public final class TypedParcelableCreator implements Parcelable.Creator {
    /**
     * Selects the branch in both createFromParcel and newArray. It never changes after
     * construction, so one instance always produces the same kind of object. Values 0 to 28 pick a
     * specific branch, and any other value, including a negative one, goes to the default branch.
     */
    public final int type;

    /**
     * Accepts any int without checking it. An out-of-range type is not rejected here; both
     * switches send it to their default branch.
     */
    public TypedParcelableCreator(int type) {
        this.type = type;
    }

    /**
     * Reads from the parcel's current position and leaves the position after the consumed data.
     * Types 2, 4, 8 and 13 can return null when their string lookup throws. Every other branch
     * returns a newly built object even if the parcel held none of its fields; in that case each
     * field keeps its local default.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Branch numbers must match those in newArray one for one. Adding or renumbering a case
        // here without the same change there would produce arrays of the wrong element type.
        switch (type) {
            case 0: {
                // Reads the object header and gets the parcel position where this object's data
                // ends. Every field read in the loop must leave the position just past that
                // field's data, or later headers would be read from the wrong place.
                int end = ParcelReader.readHeader(parcel);
                int value = 0;
                // Stops once the position reaches end, so data that follows this object in the
                // parcel is never consumed here. An object written with no fields skips the loop
                // entirely.
                while (parcel.dataPosition() < end) {
                    // Each field starts with an int header. Only its low 16 bits, kept by the char
                    // cast, identify the field, so a header whose low 16 bits are 1 is field 1
                    // whatever its upper bits hold.
                    int header = parcel.readInt();
                    // Any id other than 1 is skipped as a whole, so ids this branch does not know
                    // do not break the read. If id 1 appears twice, the later value wins; if it
                    // never appears, value stays 0.
                    if ((char) header != 1) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        value = ParcelReader.readInt(header, parcel);
                    }
                }
                // Takes the same end that readHeader returned and runs after the loop and before
                // the object is constructed.
                ParcelReader.ensureAtEnd(end, parcel);
                return new zzai(value);
            }
            // Ids 2, 3 and 4 map to the three constructor arguments in that order. Id 1 has no
            // read here and is skipped if present, and a missing string stays null.
            case 1: {
                int end = ParcelReader.readHeader(parcel);
                String field2 = null;
                String field3 = null;
                String field4 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // The nested tests choose one read per id, and any id outside 2 to 4 ends in
                    // skipField.
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                ParcelReader.skipField(header, parcel);
                            } else {
                                field4 = ParcelReader.readString(header, parcel);
                            }
                        } else {
                            field3 = ParcelReader.readString(header, parcel);
                        }
                    } else {
                        field2 = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new PublicKeyCredentialRpEntity(field2, field3, field4);
            }
            // Not framed by a header: this branch reads one string and converts it through the
            // type's static lookup. A value the lookup rejects is logged and gives null instead of
            // an exception, so callers must handle null.
            case 2: {
                String readString = parcel.readString();
                try {
                    return PublicKeyCredentialType.a(readString);
                } catch (InvalidTypeException e) {
                    // The failure is logged and swallowed. The parcel position has already moved
                    // past the string, so later reads from the same parcel stay aligned.
                    ErrorLogger.logError(e);
                    return null;
                }
            }
            // Field 2 is a byte array, but it goes last in the constructor call, after the strings
            // from ids 3, 4 and 5. Keep that argument order if fields are added.
            case 3: {
                int end = ParcelReader.readHeader(parcel);
                byte[] field2 = null;
                String field3 = null;
                String field4 = null;
                String field5 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                if (fieldId != 5) {
                                    ParcelReader.skipField(header, parcel);
                                } else {
                                    field5 = ParcelReader.readString(header, parcel);
                                }
                            } else {
                                field4 = ParcelReader.readString(header, parcel);
                            }
                        } else {
                            field3 = ParcelReader.readString(header, parcel);
                        }
                    } else {
                        field2 = ParcelReader.readByteArray(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new PublicKeyCredentialUserEntity(field3, field4, field5, field2);
            }
            // Uses the same single-string lookup as type 2, except that a null string is replaced
            // with an empty one first, so the lookup never receives null from this branch.
            case 4: {
                String readString = parcel.readString();
                // Only null is replaced. An empty or unrecognised string still goes to the lookup
                // and can still throw.
                if (readString == null) {
                    readString = "";
                }
                try {
                    return ResidentKeyRequirement.a(readString);
                } catch (InvalidRequirementException e) {
                    ErrorLogger.logError(e);
                    return null;
                }
            }
            // A single bundle at id 1. A parcel without it yields an object built with a null
            // bundle.
            case 5: {
                int end = ParcelReader.readHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        bundle = ParcelReader.readBundle(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new zzao(bundle);
            }
            // Local names follow field ids, so field2 and field3 reach the constructor in id order
            // even though they are declared in the opposite order.
            case 6: {
                int end = ParcelReader.readHeader(parcel);
                String field3 = null;
                String field2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            ParcelReader.skipField(header, parcel);
                        } else {
                            field3 = ParcelReader.readString(header, parcel);
                        }
                    } else {
                        field2 = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new TokenBinding(field2, field3);
            }
            // A single boolean at id 1, which defaults to false when absent.
            case 7: {
                int end = ParcelReader.readHeader(parcel);
                boolean value = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        value = ParcelReader.readBoolean(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new UserVerificationMethodExtension(value);
            }
            // Uses the single-string lookup pattern of type 2 with its own exception type; a
            // rejected value is logged and gives null.
            case 8: {
                String readString = parcel.readString();
                try {
                    return zzat.a(readString);
                } catch (InvalidBindingException e) {
                    ErrorLogger.logError(e);
                    return null;
                }
            }
            // Id 1 is a typed list whose elements are built by zzbe.CREATOR, and ids 2 to 4 supply
            // an int and two strings. The constructor takes them in id order.
            case 9: {
                int end = ParcelReader.readHeader(parcel);
                ArrayList list = null;
                // Unlike the other string fields in this method, this one defaults to an empty
                // string rather than null when id 3 is absent.
                String field3 = "";
                String field4 = null;
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    ParcelReader.skipField(header, parcel);
                                } else {
                                    field4 = ParcelReader.readString(header, parcel);
                                }
                            } else {
                                field3 = ParcelReader.readString(header, parcel);
                            }
                        } else {
                            field2 = ParcelReader.readInt(header, parcel);
                        }
                    } else {
                        // readTypedList takes the parcel before the header, the reverse of the
                        // scalar readers' argument order. Keep that order when editing these
                        // calls.
                        list = ParcelReader.readTypedList(parcel, header, zzbe.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new GeofencingRequest(list, field2, field3, field4);
            }
            // A single typed list at id 1 whose elements are read with UvmEntry.CREATOR. The list
            // stays null if id 1 is absent.
            case 10: {
                int end = ParcelReader.readHeader(parcel);
                ArrayList list = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        list = ParcelReader.readTypedList(parcel, header, UvmEntry.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new UvmEntries(list);
            }
            // Ids 2 and 3 are ints in the parcel but are narrowed to short. The object is filled
            // through its fields after the loop instead of through a constructor.
            case 11: {
                int end = ParcelReader.readHeader(parcel);
                short field2 = 0;
                short field3 = 0;
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                ParcelReader.skipField(header, parcel);
                            } else {
                                // This branch reads the raw int straight from the parcel rather
                                // than through a typed reader, so the field size is checked
                                // against 4 bytes first.
                                ParcelReader.ensureSize(parcel, header, 4);
                                // The cast keeps only the low 16 bits, so a written 70000 comes
                                // back as 4464. Values within the short range, such as -1 or 300,
                                // come back unchanged.
                                field3 = (short) parcel.readInt();
                            }
                        } else {
                            ParcelReader.ensureSize(parcel, header, 4);
                            field2 = (short) parcel.readInt();
                        }
                    } else {
                        field1 = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The fields are assigned after the loop, so if an id occurred twice, only its
                // last value is stored.
                UvmEntry uvmEntry = new UvmEntry();
                uvmEntry.a = field1;
                uvmEntry.b = field2;
                uvmEntry.c = field3;
                return uvmEntry;
            }
            // Switches over ids 1 and 3 to 8. Id 2 has no case, so it goes through the default and
            // is skipped, and the constructor has no argument for it.
            case 12: {
                int end = ParcelReader.readHeader(parcel);
                com.google.android.gms.drive.query.internal.zzr field1 = null;
                String field3 = null;
                SortOrder sortOrder = null;
                ArrayList field5 = null;
                ArrayList field7 = null;
                boolean field6 = false;
                boolean field8 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting the header to char lets the case labels compare directly with the
                    // 16-bit field id.
                    switch ((char) header) {
                        case 1:
                            // readParcelable returns a general type, so each nested object is cast
                            // to the type its creator builds.
                            field1 = (com.google.android.gms.drive.query.internal.zzr) ParcelReader.readParcelable(parcel, header, com.google.android.gms.drive.query.internal.zzr.CREATOR);
                            break;
                        case 3:
                            field3 = ParcelReader.readString(header, parcel);
                            break;
                        case 4:
                            sortOrder = (SortOrder) ParcelReader.readParcelable(parcel, header, SortOrder.CREATOR);
                            break;
                        case 5:
                            field5 = ParcelReader.readStringList(header, parcel);
                            break;
                        case 6:
                            field6 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 7:
                            field7 = ParcelReader.readTypedList(parcel, header, DriveSpace.CREATOR);
                            break;
                        // '\b' is the char literal for 8, so this case handles field id 8.
                        case '\b':
                            field8 = ParcelReader.readBoolean(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Constructor arguments follow id order, with no slot for the skipped id 2.
                return new Query(field1, field3, sortOrder, field5, field6, field7, field8);
            }
            // Uses the same single-string lookup pattern as type 2; a rejected value is logged and
            // returns null.
            case 13: {
                String readString = parcel.readString();
                try {
                    return AttestationConveyancePreference.a(readString);
                } catch (InvalidPreferenceException e) {
                    ErrorLogger.logError(e);
                    return null;
                }
            }
            // Reads ids 1 to 5, with id 3 a list of Account objects, then stores them in fields a
            // to e in id order.
            case 14: {
                int end = ParcelReader.readHeader(parcel);
                ArrayList accounts = null;
                String field5 = null;
                int field1 = 0;
                boolean field2 = false;
                boolean field4 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    if (fieldId != 5) {
                                        ParcelReader.skipField(header, parcel);
                                    } else {
                                        field5 = ParcelReader.readString(header, parcel);
                                    }
                                } else {
                                    field4 = ParcelReader.readBoolean(header, parcel);
                                }
                            } else {
                                // Each element is rebuilt with the platform's Account.CREATOR, and
                                // the list stays null if id 3 is missing.
                                accounts = ParcelReader.readTypedList(parcel, header, Account.CREATOR);
                            }
                        } else {
                            field2 = ParcelReader.readBoolean(header, parcel);
                        }
                    } else {
                        field1 = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                SourceStartDirectTransferOptions sourceStartDirectTransferOptions = new SourceStartDirectTransferOptions();
                sourceStartDirectTransferOptions.a = field1;
                sourceStartDirectTransferOptions.b = field2;
                sourceStartDirectTransferOptions.c = accounts;
                sourceStartDirectTransferOptions.d = field4;
                sourceStartDirectTransferOptions.e = field5;
                return sourceStartDirectTransferOptions;
            }
            // Id 1 has no read here. Ids 2 to 4 give an int and two strings, which are passed in
            // id order.
            case 15: {
                int end = ParcelReader.readHeader(parcel);
                String field3 = null;
                String field4 = null;
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                ParcelReader.skipField(header, parcel);
                            } else {
                                field4 = ParcelReader.readString(header, parcel);
                            }
                        } else {
                            field3 = ParcelReader.readString(header, parcel);
                        }
                    } else {
                        field2 = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new ChannelIdValue(field2, field3, field4);
            }
            // Same shape as type 0: one int at id 1, defaulting to 0.
            case 16: {
                int end = ParcelReader.readHeader(parcel);
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        value = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // This zza is the one imported from the games package; the drive zza in type 26 is
                // written with its full name to avoid the clash.
                return new zza(value);
            }
            // The two static DowngradeableSafeParcel calls run before any parcel data is read, and
            // this branch does not use their results.
            case 17: {
                DowngradeableSafeParcel.E1();
                DowngradeableSafeParcel.D1();
                int end = ParcelReader.readHeader(parcel);
                String field2 = null;
                int field1 = 0;
                String field3 = null;
                Uri uri = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    ParcelReader.skipField(header, parcel);
                                } else {
                                    uri = (Uri) ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                                }
                            } else {
                                field3 = ParcelReader.readString(header, parcel);
                            }
                        } else {
                            field2 = ParcelReader.readString(header, parcel);
                        }
                    } else {
                        field1 = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Values go into fields b to e in id order. This branch does not assign field a.
                GameBadgeEntity gameBadgeEntity = new GameBadgeEntity();
                gameBadgeEntity.b = field1;
                gameBadgeEntity.c = field2;
                gameBadgeEntity.d = field3;
                gameBadgeEntity.e = uri;
                return gameBadgeEntity;
            }
            // Mirror of writeMostRecentGameInfo: ids 1 and 2 are strings, 3 is a long, and 4 to 6
            // are Uri values. A change on either side needs the same ids on the other.
            case 18: {
                int end = ParcelReader.readHeader(parcel);
                String field1 = null;
                String field2 = null;
                Uri field4 = null;
                Uri field5 = null;
                long field3 = 0;
                Uri field6 = null;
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
                            field3 = ParcelReader.readLong(header, parcel);
                            break;
                        case 4:
                            field4 = (Uri) ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 5:
                            field5 = (Uri) ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 6:
                            field6 = (Uri) ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Constructor arguments follow id order 1 to 6.
                return new MostRecentGameInfoEntity(field1, field2, field3, field4, field5, field6);
            }
            // Only ids 1 and 3 are read; id 2 goes to skipField. Either part stays null if it is
            // missing from the parcel.
            case 19: {
                int end = ParcelReader.readHeader(parcel);
                SnapshotMetadataEntity snapshotMetadataEntity = null;
                SnapshotContentsEntity snapshotContentsEntity = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 3) {
                            ParcelReader.skipField(header, parcel);
                        } else {
                            snapshotContentsEntity = (SnapshotContentsEntity) ParcelReader.readParcelable(parcel, header, SnapshotContentsEntity.CREATOR);
                        }
                    } else {
                        snapshotMetadataEntity = (SnapshotMetadataEntity) ParcelReader.readParcelable(parcel, header, SnapshotMetadataEntity.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new SnapshotEntity(snapshotMetadataEntity, snapshotContentsEntity);
            }
            // Ids 1 and 2 are ints, 3 is a string and 4 is a nested Account. The constructor
            // receives them in id order.
            case 20: {
                int end = ParcelReader.readHeader(parcel);
                String field3 = null;
                int field1 = 0;
                Account account = null;
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    ParcelReader.skipField(header, parcel);
                                } else {
                                    account = (Account) ParcelReader.readParcelable(parcel, header, Account.CREATOR);
                                }
                            } else {
                                field3 = ParcelReader.readString(header, parcel);
                            }
                        } else {
                            field2 = ParcelReader.readInt(header, parcel);
                        }
                    } else {
                        field1 = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new AccountChangeEventsRequest(field1, field2, field3, account);
            }
            // Reads ids 1, 2 and 7 to 9. Ids 3 to 6 are not handled and are skipped. '\b' and '\t'
            // below are the char literals for 8 and 9.
            case 21: {
                int end = ParcelReader.readHeader(parcel);
                int field2 = 0;
                int field1 = 0;
                boolean field7 = false;
                boolean field8 = false;
                boolean field9 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 7) {
                                if (fieldId != '\b') {
                                    if (fieldId != '\t') {
                                        ParcelReader.skipField(header, parcel);
                                    } else {
                                        field9 = ParcelReader.readBoolean(header, parcel);
                                    }
                                } else {
                                    field8 = ParcelReader.readBoolean(header, parcel);
                                }
                            } else {
                                field7 = ParcelReader.readBoolean(header, parcel);
                            }
                        } else {
                            field2 = ParcelReader.readInt(header, parcel);
                        }
                    } else {
                        field1 = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new VideoConfiguration(field1, field2, field7, field8, field9);
            }
            // Two strings at ids 1 and 2 are read, then written directly into fields a and b of a
            // new object.
            case 22: {
                int end = ParcelReader.readHeader(parcel);
                String field1 = null;
                String field2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            ParcelReader.skipField(header, parcel);
                        } else {
                            field2 = ParcelReader.readString(header, parcel);
                        }
                    } else {
                        field1 = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                ExecuteRequest executeRequest = new ExecuteRequest();
                executeRequest.a = field1;
                executeRequest.b = field2;
                return executeRequest;
            }
            // Id 1000 is read as an int and passed to the constructor first, ahead of id 1. The
            // char cast yields the full value 1000 because it fits in 16 bits.
            case 23: {
                int end = ParcelReader.readHeader(parcel);
                int field1000 = 0;
                byte[] bytes = null;
                Bundle bundle = null;
                PendingIntent pendingIntent = null;
                int field1 = 0;
                int field3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    if (fieldId != 5) {
                                        // Id 1000 is matched like any other id, so its position
                                        // among the fields in the parcel does not matter.
                                        if (fieldId != 1000) {
                                            ParcelReader.skipField(header, parcel);
                                        } else {
                                            field1000 = ParcelReader.readInt(header, parcel);
                                        }
                                    } else {
                                        bytes = ParcelReader.readByteArray(header, parcel);
                                    }
                                } else {
                                    bundle = ParcelReader.readBundle(header, parcel);
                                }
                            } else {
                                field3 = ParcelReader.readInt(header, parcel);
                            }
                        } else {
                            pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                        }
                    } else {
                        field1 = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Constructor order is id 1000, 1, 2, 3, 4, 5, where id 2 is a PendingIntent, 4 a
                // bundle and 5 a byte array.
                return new ProxyResponse(field1000, field1, pendingIntent, field3, bundle, bytes);
            }
            // Not framed with a header: the whole object is one strong binder read directly from
            // the parcel, so nothing is skipped and no end position applies.
            case 24:
                return new zzd(parcel.readStrongBinder());
            case 25: {
                int end = ParcelReader.readHeader(parcel);
                boolean field4 = false;
                String field1 = null;
                int field2 = 0;
                // Id 3 defaults to -1, not 0, when it is absent.
                long field3 = -1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    ParcelReader.skipField(header, parcel);
                                } else {
                                    field4 = ParcelReader.readBoolean(header, parcel);
                                }
                            } else {
                                field3 = ParcelReader.readLong(header, parcel);
                            }
                        } else {
                            field2 = ParcelReader.readInt(header, parcel);
                        }
                    } else {
                        field1 = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Constructor order differs from id order: id 2, then id 3, id 1 and id 4.
                return new Feature(field2, field3, field1, field4);
            }
            // Three longs at ids 2 to 4 are passed in id order. Id 1 has no read here.
            case 26: {
                int end = ParcelReader.readHeader(parcel);
                long field4 = 0;
                long field2 = 0;
                long field3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                ParcelReader.skipField(header, parcel);
                            } else {
                                field4 = ParcelReader.readLong(header, parcel);
                            }
                        } else {
                            field3 = ParcelReader.readLong(header, parcel);
                        }
                    } else {
                        field2 = ParcelReader.readLong(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Written with the full name because zza is already imported from the games
                // package for type 16.
                return new com.google.android.gms.drive.zza(field2, field3, field4);
            }
            // Absent ids keep non-zero defaults: 1 for ids 1 and 2 and 1000 for id 4. Id 5 is a
            // typed array of zzbo built with zzbo.CREATOR.
            case 27: {
                int end = ParcelReader.readHeader(parcel);
                int field1 = 1;
                int field2 = 1;
                long field3 = 0;
                int field4 = 1000;
                zzbo[] field5 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    if (fieldId != 5) {
                                        ParcelReader.skipField(header, parcel);
                                    } else {
                                        // readTypedArray returns a general array, which is cast to
                                        // zzbo[]. Field 5 stays null if it is absent.
                                        field5 = (zzbo[]) ParcelReader.readTypedArray(parcel, header, zzbo.CREATOR);
                                    }
                                } else {
                                    field4 = ParcelReader.readInt(header, parcel);
                                }
                            } else {
                                field3 = ParcelReader.readLong(header, parcel);
                            }
                        } else {
                            field2 = ParcelReader.readInt(header, parcel);
                        }
                    } else {
                        field1 = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                LocationAvailability locationAvailability = new LocationAvailability();
                locationAvailability.d = field4;
                locationAvailability.a = field1;
                locationAvailability.b = field2;
                locationAvailability.c = field3;
                locationAvailability.e = field5;
                return locationAvailability;
            }
            // A single bundle like type 5, but at id 2. A bundle written at id 1 would be skipped
            // here and the object built with null.
            case 28: {
                int end = ParcelReader.readHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 2) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        bundle = ParcelReader.readBundle(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Written with the full name because a different zzbe, from the location package,
                // is imported for type 9.
                return new com.google.android.gms.measurement.internal.zzbe(bundle);
            }
            // Handles every type not matched above, not just one value. It reads nine fields with
            // ids 1 to 9, and each keeps its initial value when absent.
            default: {
                int end = ParcelReader.readHeader(parcel);
                // These initial values are what the object gets for any missing id, so an empty
                // payload yields these values rather than zeros.
                int field1 = 102;
                long field2 = 3600000;
                long field3 = 600000;
                boolean field4 = false;
                long field5 = Long.MAX_VALUE;
                int field6 = Integer.MAX_VALUE;
                float field7 = 0.0f;
                long field8 = 0;
                boolean field9 = false;
                // The '\b' and '\t' cases below are ids 8 and 9; any id above 9 is skipped.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            field2 = ParcelReader.readLong(header, parcel);
                            break;
                        case 3:
                            field3 = ParcelReader.readLong(header, parcel);
                            break;
                        case 4:
                            field4 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 5:
                            field5 = ParcelReader.readLong(header, parcel);
                            break;
                        case 6:
                            field6 = ParcelReader.readInt(header, parcel);
                            break;
                        case 7:
                            field7 = ParcelReader.readFloat(header, parcel);
                            break;
                        case '\b':
                            field8 = ParcelReader.readLong(header, parcel);
                            break;
                        case '\t':
                            field9 = ParcelReader.readBoolean(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Ids 1 to 6 go to fields a to f, while ids 7 to 9 go to i, v and w rather than
                // continuing the letter sequence.
                LocationRequest locationRequest = new LocationRequest();
                locationRequest.a = field1;
                locationRequest.b = field2;
                locationRequest.c = field3;
                locationRequest.d = field4;
                locationRequest.e = field5;
                locationRequest.f = field6;
                locationRequest.i = field7;
                locationRequest.v = field8;
                locationRequest.w = field9;
                return locationRequest;
            }
        }
    }

    /**
     * Creates an array of the requested length whose element type matches what createFromParcel
     * builds for the same type; every element starts as null. A negative length throws
     * NegativeArraySizeException at the array creation.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (type) {
            case 0:
                return new zzai[i];
            case 1:
                return new PublicKeyCredentialRpEntity[i];
            case 2:
                return new PublicKeyCredentialType[i];
            case 3:
                return new PublicKeyCredentialUserEntity[i];
            case 4:
                return new ResidentKeyRequirement[i];
            case 5:
                return new zzao[i];
            case 6:
                return new TokenBinding[i];
            case 7:
                return new UserVerificationMethodExtension[i];
            case 8:
                return new zzat[i];
            case 9:
                return new GeofencingRequest[i];
            case 10:
                return new UvmEntries[i];
            case 11:
                return new UvmEntry[i];
            case 12:
                return new Query[i];
            case 13:
                return new AttestationConveyancePreference[i];
            case 14:
                return new SourceStartDirectTransferOptions[i];
            case 15:
                return new ChannelIdValue[i];
            case 16:
                return new zza[i];
            case 17:
                return new GameBadgeEntity[i];
            case 18:
                return new MostRecentGameInfoEntity[i];
            case 19:
                return new SnapshotEntity[i];
            case 20:
                return new AccountChangeEventsRequest[i];
            case 21:
                return new VideoConfiguration[i];
            case 22:
                return new ExecuteRequest[i];
            case 23:
                return new ProxyResponse[i];
            case 24:
                return new zzd[i];
            case 25:
                return new Feature[i];
            case 26:
                return new com.google.android.gms.drive.zza[i];
            case 27:
                return new LocationAvailability[i];
            case 28:
                return new com.google.android.gms.measurement.internal.zzbe[i];
            // Any unmatched type gets LocationRequest arrays here, just as createFromParcel builds
            // a LocationRequest for it.
            default:
                return new LocationRequest[i];
        }
    }

    /**
     * Writes a MostRecentGameInfoEntity in the layout that type 18 reads back: strings at ids 1
     * and 2, a long at 3 and Uri values at 4 to 6.
     */
    public static void writeMostRecentGameInfo(MostRecentGameInfoEntity mostRecentGameInfoEntity, Parcel parcel, int flags) {
        // The start position returned here is the value finishObjectHeader needs at the end, so
        // every field write belongs between these two calls.
        int start = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeString(parcel, 1, mostRecentGameInfoEntity.a, false);
        ParcelWriter.writeString(parcel, 2, mostRecentGameInfoEntity.b, false);
        long field3 = mostRecentGameInfoEntity.c;
        // Field 3 is a long: header with an 8-byte size, then the raw value.
        ParcelWriter.writeHeader(parcel, 3, 8);
        parcel.writeLong(field3);
        // flags is forwarded unchanged as the write flags for each nested Parcelable in fields 4 to 6.
        ParcelWriter.writeParcelable(parcel, 4, mostRecentGameInfoEntity.d, flags, false);
        ParcelWriter.writeParcelable(parcel, 5, mostRecentGameInfoEntity.e, flags, false);
        ParcelWriter.writeParcelable(parcel, 6, mostRecentGameInfoEntity.f, flags, false);
        // Must come last, after field 6, and must use the start value returned by
        // beginObjectHeader.
        ParcelWriter.finishObjectHeader(start, parcel);
    }
}

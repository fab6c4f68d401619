/*
 * Checks the parcel readers: round trips through writeToParcel and CREATOR for several parcelable
 * types, and generic creators whose int argument chooses the type to read. Hand-built input uses
 * ParcelWriter, where an object block is framed by beginObjectHeader and finishObjectHeader, and
 * each field is a header carrying an id and a payload size, followed by the payload. Every helper
 * rewinds to position 0 so the creator reads from the start. The tests cover bare values read
 * without framing, a nested typed list, defaults for absent fields, recording of which field ids
 * were read, skipping of unknown ids, and rejection of reads past the end of an object.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.app.Application;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;
import com.google.android.gms.auth.api.accounttransfer.zzw;
import com.google.android.gms.cloudmessaging.zzd;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.drive.metadata.internal.ParentDriveIdSet;
import com.google.android.gms.fido.fido2.api.common.AttestationConveyancePreference;
import com.google.android.gms.games.internal.player.MostRecentGameInfoEntity;
import com.google.android.gms.games.zzt;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.measurement.internal.zzpk;

import java.util.Arrays;
import java.util.HashSet;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParcelCreatorsTest {
    /** An object block holding what fields writes, read from its start. */
    private static Parcel object(Consumer<Parcel> fields) {
        Parcel parcel = Parcel.obtain();
        // finishObjectHeader takes the position returned here, so the pair must enclose every
        // field the consumer writes; nested objects below are opened with the same 20293.
        int start = ParcelWriter.beginObjectHeader(20293, parcel);
        fields.accept(parcel);
        ParcelWriter.finishObjectHeader(start, parcel);
        // Rewinding is required, because otherwise the creator would start reading at the end of
        // the written data.
        parcel.setDataPosition(0);
        return parcel;
    }

    /**
     * A fixed-size int field: a header with the id and size 4, then the value.
     */
    private static void intField(Parcel parcel, int id, int value) {
        ParcelWriter.writeHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    /**
     * An unframed parcel, used for writeToParcel output and for the bare values that some kinds
     * read directly.
     */
    private static Parcel written(Consumer<Parcel> writer) {
        Parcel parcel = Parcel.obtain();
        writer.accept(parcel);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void serviceRequestRoundTrip() {
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        Binder binder = new Binder();
        Feature[] features = {new Feature(2, 30L, "feature", true)};
        GetServiceRequest request = new GetServiceRequest(1, 2, 3, "pkg", binder, new Scope[] {new Scope()}, extras,
                new Account("a", "t"), features, GetServiceRequest.a0, true, 13, false, "tag");
        GetServiceRequest read = (GetServiceRequest) GetServiceRequest.CREATOR.createFromParcel(written(p -> request.writeToParcel(p, 0)));
        // The scalars, the bundle entry, the account and the trailing fields survive the round
        // trip, and the binder comes back as the same object.
        assertEquals(Arrays.asList(1, 2, 3, "pkg", binder, "v", new Account("a", "t"), true, 13, false, "tag"),
                Arrays.asList(read.a, read.b, read.c, read.d, read.e, read.i.getString("k"), read.v, read.V, read.W, read.X, read.Y));
        // The one Scope that was written comes back in f, the Feature array returns in w with all
        // four of its values, and U has no elements.
        assertEquals(1, read.f.length);
        Feature feature = read.w[0];
        assertEquals(Arrays.asList(2, 30L, "feature", true), Arrays.asList(feature.a, feature.b, feature.c, feature.d));
        assertEquals(0, read.U.length);
    }

    @Test
    public void measurementEventRoundTripLeavesTheFloatOut() {
        zzpk event = new zzpk(1, "name", 2L, 3L, 4f, "text", "origin", 5.0);
        zzpk read = (zzpk) zzpk.CREATOR.createFromParcel(written(p -> event.writeToParcel(p, 0)));
        assertEquals(Arrays.asList(1, "name", 2L, 3L, "text", "origin", 5.0), Arrays.asList(read.a, read.b, read.c, read.d, read.e, read.f, read.i));
        // The value passed as 4f does not survive, so h reads back null, while the double 5.0
        // still reaches i.
        assertNull(read.h);
    }

    @Test
    public void gameInfoAndGamesRoundTrips() {
        MostRecentGameInfoEntity info = new MostRecentGameInfoEntity("id", "name", 7L, Uri.parse("a:1"), null, Uri.parse("c:3"));
        MostRecentGameInfoEntity readInfo = (MostRecentGameInfoEntity) MostRecentGameInfoEntity.CREATOR.createFromParcel(written(p -> info.writeToParcel(p, 0)));
        // The null Uri in the fifth slot round-trips as null between two non-null ones.
        assertEquals(Arrays.asList("id", "name", 7L, Uri.parse("a:1"), null, Uri.parse("c:3")),
                Arrays.asList(readInfo.a, readInfo.b, readInfo.c, readInfo.d, readInfo.e, readInfo.f));
        zzt value = new zzt(4, "b", null, "d");
        zzt readValue = (zzt) zzt.CREATOR.createFromParcel(written(p -> value.writeToParcel(p, 0)));
        assertEquals(Arrays.asList(4, "b", null, "d"), Arrays.asList(readValue.a, readValue.b, readValue.c, readValue.d));
    }

    @Test
    public void bareValueLookups() {
        // Kind 13 reads an unframed string and maps it to the matching enum constant.
        assertSame(AttestationConveyancePreference.DIRECT, new TypedParcelableCreator(13).createFromParcel(written(p -> p.writeString("direct"))));
        // Kind 2 gives null for this string, and kind 8 gives null for a bare int 1.
        assertNull(new TypedParcelableCreator(2).createFromParcel(written(p -> p.writeString("private-key"))));
        assertNull(new ParcelCreator(8).createFromParcel(written(p -> p.writeInt(1))));
        // Kind 12 over a bare int 5 is expected to throw, with UnsupportedAlgorithmException as
        // the cause.
        RuntimeException error = assertThrows(RuntimeException.class, () -> new ParcelableTypeCreator(12).createFromParcel(written(p -> p.writeInt(5))));
        assertTrue(error.getCause() instanceof UnsupportedAlgorithmException);
    }

    @Test
    public void nestedTypedListOfDriveIds() {
        Parcel parcel = object(p -> {
            // Field 2 has a variable size: two ints precede one nested object that holds a string
            // in field 2 and a long in field 3, and finishField closes the field using the
            // position that beginField returned.
            int start = ParcelWriter.beginField(p, 2);
            p.writeInt(1);
            p.writeInt(1);
            int item = ParcelWriter.beginObjectHeader(20293, p);
            ParcelWriter.writeString(p, 2, "drive-id", false);
            ParcelWriter.writeHeader(p, 3, 8);
            p.writeLong(9L);
            ParcelWriter.finishObjectHeader(item, p);
            ParcelWriter.finishField(start, p);
        });
        ParentDriveIdSet set = (ParentDriveIdSet) new ParcelableTypeCreator(13).createFromParcel(parcel);
        // Field c of the nested entry was never written, and it reads as -1.
        assertEquals(Arrays.asList("drive-id", 9L, -1), Arrays.asList(set.a.get(0).a, set.a.get(0).b, set.a.get(0).c));
    }

    @Test
    public void defaultKindKeepsInitialValuesAndTypesItsArrays() {
        // Only field 6 is written, so every other field keeps its initial value; kind -1 takes the
        // default branch.
        LocationRequest request = (LocationRequest) new TypedParcelableCreator(-1).createFromParcel(object(p -> intField(p, 6, 5)));
        assertEquals(Arrays.asList(102, 3600000L, 600000L, Long.MAX_VALUE, 5), Arrays.asList(request.a, request.b, request.c, request.e, request.f));
        // newArray for kind 40 returns a LocationRequest array, not a plain Object array.
        assertTrue(new TypedParcelableCreator(40).newArray(2) instanceof LocationRequest[]);
    }

    @Test
    public void accountTransferRecordsTheFieldsRead() {
        // Field 3 holds an int, and field 6 holds a nested object whose field 2 is the int 1 and
        // whose field 3 is a long.
        Parcel parcel = object(p -> {
            intField(p, 3, 8);
            int start = ParcelWriter.beginField(p, 6);
            int meta = ParcelWriter.beginObjectHeader(20293, p);
            intField(p, 2, 1);
            ParcelWriter.writeHeader(p, 3, 8);
            p.writeLong(77L);
            ParcelWriter.finishObjectHeader(meta, p);
            ParcelWriter.finishField(start, p);
        });
        zzw read = (zzw) new ParcelCreator(21).createFromParcel(parcel);
        // a collects the ids of the top-level fields that were actually read, so only 3 and 6
        // appear.
        assertEquals(new HashSet<>(Arrays.asList(3, 6)), read.a);
        DeviceMetaData meta = read.g;
        // The int 1 in field 2 reads back as b true, and the unwritten a and d keep 0 and false.
        assertEquals(Arrays.asList(8, 0, true, 77L, false), Arrays.asList(read.d, meta.a, meta.b, meta.c, meta.d));
    }

    @Test
    public void cloudMessagingReadsABareBinder() {
        Binder binder = new Binder();
        // Kind 24 reads a bare strong binder and keeps the same Binder object.
        assertSame(binder, ((zzd) new TypedParcelableCreator(24).createFromParcel(written(p -> p.writeStrongBinder(binder)))).a);
    }

    @Test
    public void unknownFieldsAreSkipped() {
        Parcel parcel = object(p -> {
            // Field 40 has a variable size and field 41 a fixed size of 8, so the reader must skip
            // both by size to reach field 2.
            int start = ParcelWriter.beginField(p, 40);
            p.writeString("unknown");
            ParcelWriter.finishField(start, p);
            ParcelWriter.writeHeader(p, 41, 8);
            p.writeLong(1L);
            intField(p, 2, 12);
        });
        assertEquals(12, ((com.google.android.gms.drive.events.zzt) new ParcelCreator(12).createFromParcel(parcel)).a);
    }

    @Test
    public void readsPastTheObjectEndFail() {
        Parcel overrun = object(p -> intField(p, 2, 3));
        // Overwriting the int at byte 4 with 6 after framing is expected to make kind 12 fail with
        // ParcelOverreadException rather than read beyond the object.
        overrun.setDataPosition(4);
        overrun.writeInt(6);
        overrun.setDataPosition(0);
        assertThrows(ParcelOverreadException.class, () -> new ParcelCreator(12).createFromParcel(overrun));
        // The same corruption is applied for kind 16 with field 1, and the exception message must
        // begin with the allowed-end text.
        Parcel inline = object(p -> intField(p, 1, 3));
        inline.setDataPosition(4);
        inline.writeInt(6);
        inline.setDataPosition(0);
        ParcelOverreadException error = assertThrows(ParcelOverreadException.class, () -> new ParcelCreator(16).createFromParcel(inline));
        assertTrue(error.getMessage().startsWith("Overread allowed size end=14"));
    }
}

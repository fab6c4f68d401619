/*
 * Tests DispatchLambda, one function class whose behaviour is chosen by the integer passed with
 * its captured object. Case 3 records a session. Cases 20, 13 and 12 build and read serialization
 * descriptors, case 18 applies emitter settings, and case 26 posts a mediation result. Each test
 * wraps real Robolectric services, such as SharedPreferences, the main Looper and SystemClock, and
 * reads the effect back from them. The default time zone and PayloadTask.listener are static, so
 * they are restored in finally blocks to keep them out of other tests.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.usercentrics.sdk.UsercentricsOptions;
import com.usercentrics.sdk.mediation.data.MediationResultPayload;

import java.util.Collections;
import java.util.TimeZone;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.IntCompanionObject;
import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DispatchLambdaTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void sessionRecordedWhenMissingUnreadableOrADayOld() {
        SharedPreferences prefs = context.getSharedPreferences("tracker", Context.MODE_PRIVATE);
        // Case 3 stores session_id when the stored timestamp is missing, cannot be parsed, or lies
        // far enough back; otherwise the old id stays.
        DispatchLambda check = new DispatchLambda(new StorageContainer(new StorageContainer.Tracker(new PreferencesStore(prefs))), 3);
        check.invoke("s1");
        assertEquals("s1", prefs.getString("session_id", null));
        // The first call just stored a fresh timestamp, so s1 is kept.
        check.invoke("s2");
        assertEquals("s1", prefs.getString("session_id", null));
        // A timestamp two days back is old enough to replace the session.
        prefs.edit().putString("session_timestamp", String.valueOf(new TimeStamp().millis() - 2 * 86400000L)).commit();
        check.invoke("s3");
        assertEquals("s3", prefs.getString("session_id", null));
        // A non-numeric timestamp is treated like a missing one instead of throwing.
        prefs.edit().putString("session_timestamp", "soon").commit();
        check.invoke("s4");
        assertEquals("s4", prefs.getString("session_id", null));
    }

    @Test
    public void sessionRecordedOnTheDayAfterADaylightSavingSwitch() {
        TimeZone saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        try {
            // 1 April 2024, 13:00 in Berlin; the day before had 23 hours.
            SystemClock.setCurrentTimeMillis(1711969200000L);
            SharedPreferences prefs = context.getSharedPreferences("tracker", Context.MODE_PRIVATE);
            // The stored timestamp is exactly 24 hours before the clock set above. The session
            // must still be recorded, so the day check cannot fall short across the clock change.
            prefs.edit().putString("session_timestamp", String.valueOf(1711969200000L - 86400000L)).commit();
            new DispatchLambda(new StorageContainer(new StorageContainer.Tracker(new PreferencesStore(prefs))), 3).invoke("s1");
            assertEquals("s1", prefs.getString("session_id", null));
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    /** Cases 20, 13 and 12 as builder actions and element names of the library's own descriptors. */
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void descriptorActionsBuildTripleAndPolymorphicDescriptors() {
        KSerializer<String> string = BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE);
        KSerializer<Integer> integer = BuiltinSerializersKt.serializer(IntCompanionObject.INSTANCE);
        SerialDescriptor triple = SerialDescriptorsKt.buildClassSerialDescriptor("kotlin.Triple", new SerialDescriptor[0],
                (Function1) new DispatchLambda(new TripleSerializer(string, integer, string), 20));
        assertEquals(3, triple.getElementsCount());
        // Case 12 formats element i of the captured descriptor as its element name, a colon, and
        // that element's serial name.
        assertEquals("second: kotlin.Int", new DispatchLambda(triple, 12).invoke(1));
        assertEquals("third: kotlin.String", new DispatchLambda(triple, 12).invoke(2));

        PolymorphicHolder holder = new PolymorphicHolder(JvmClassMappingKt.getKotlinClass(View.class), Collections.emptyList());
        SerialDescriptor polymorphic = SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.Polymorphic",
                PolymorphicKind.OPEN.INSTANCE, new SerialDescriptor[0], (Function1) new DispatchLambda(holder, 13));
        assertEquals("type: kotlin.String", new DispatchLambda(polymorphic, 12).invoke(0));
        assertEquals("value: kotlinx.serialization.Polymorphic<View>", new DispatchLambda(polymorphic, 12).invoke(1));
        // The value element is contextual, so its concrete serializer is chosen at use time.
        assertSame(SerialKind.CONTEXTUAL.INSTANCE, polymorphic.getElementDescriptor(1).getKind());
    }

    /** Offline, each setting rebuilds the connection once a timeout is set; online, the source's connection and client are kept. */
    @Test
    public void emitterSettingsRebuildConnectionOnlyOffline() {
        Object connection = new Object();
        Object client = new Object();
        ConfigSource source = new ConfigSource(new ConfigSource.Network() {
            public Object connection() { return connection; }
            public Object client() { return client; }
            public Integer timeout() { return 5000; }
        }, new ConfigSource.Emitter() {
            public boolean anonymise() { return true; }
        });
        CacheSettings offline = new CacheSettings(context, "https://127.0.0.1");
        offline.setOffline(true);
        // With a 5000 ms timeout and the settings offline, case 18 puts a new RequestConfig in the
        // connection reference.
        new DispatchLambda(source, 18).invoke(offline);
        RequestConfig rebuilt = (RequestConfig) offline.getConnectionRef().get();
        // The rebuilt config carries method 2, the network's timeout and the emitter's anonymise
        // flag, and the client is left null.
        assertEquals(2, rebuilt.getMethod());
        assertEquals(5000, rebuilt.getTimeout());
        assertTrue(rebuilt.getAnonymise());
        assertNull(offline.getClient());

        CacheSettings online = new CacheSettings(context, "https://127.0.0.1");
        new DispatchLambda(source, 18).invoke(online);
        // Online, the source's own connection and client objects are installed unchanged.
        assertSame(connection, online.getConnectionRef().get());
        assertSame(client, online.getClient());
    }

    @Test
    public void mediationResultPostedToMainThread() {
        MediationHolder sdk = new MediationHolder(context, new UsercentricsOptions("settings", "en", "1", 0L, LogLevel.NONE, null, false, null, 0L));
        MediationResultPayload payload = new MediationResultPayload();
        Object[] delivered = new Object[1];
        PayloadTask.listener = result -> {
            delivered[0] = result;
            return kotlin.Unit.INSTANCE;
        };
        try {
            new DispatchLambda(sdk, 26).invoke(payload);
            // Case 26 only posts to the main looper, so nothing arrives until the paused looper is
            // idled.
            assertNull(delivered[0]);
            shadowOf(Looper.getMainLooper()).idle();
            assertSame(payload, delivered[0]);
        } finally {
            PayloadTask.listener = null;
        }
    }
}

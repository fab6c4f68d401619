/*
 * Checks that SessionController.addObserver registers a ConfigHolder with NativeSession, and that
 * settings fed through that holder reach the observer under their type. It also checks the holder
 * lifecycle: a new observer releases the old holder before registering, and clearConfig releases
 * the current holder once and then leaves config null. The make helper builds settings through
 * their private constructors.
 */
package tiae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = SettingsTest.NativeSession.class)
public class SettingsTest {
    static final List<String> calls = new ArrayList<>();
    /**
     * The last holder passed to b; the test delivers settings through it.
     */
    static ConfigHolder registered;

    /** The runtime's side of SessionController: it keeps the holder it is given. */
    @Implements(SessionController.class)
    public static class NativeSession {
        @Implementation
        protected static void b(Context context, ConfigHolder holder) {
            registered = holder;
            calls.add("register " + holder);
        }

        @Implementation protected static void a(ConfigHolder holder) { calls.add("release " + holder); }
    }

    /** Builds a setting through its private constructor, as the runtime does. */
    private static SettingsBase make(Class<? extends SettingsBase> type, Object... args) throws Exception {
        for (Constructor<?> ctor : type.getDeclaredConstructors()) {
            if (Modifier.isPrivate(ctor.getModifiers())) {
                ctor.setAccessible(true);
                // The arguments must match the first private constructor found, or newInstance
                // throws.
                return (SettingsBase) ctor.newInstance(args);
            }
        }
        // Fails the test when the type has no private constructor.
        throw new AssertionError(type);
    }

    @Test
    public void observerGetsEachSettingUnderItsType() throws Exception {
        List<String> seen = new ArrayList<>();
        // Reads APP_INFO as key and secret and LOG as its tag; any other type is recorded only by
        // its enum name.
        SessionController.addObserver(RuntimeEnvironment.getApplication(), config -> {
            switch (config.getType()) {
                case APP_INFO:
                    AppInfoSettings info = (AppInfoSettings) config;
                    seen.add(info.getAppKey() + "/" + info.getAppSecret());
                    return;
                case LOG:
                    seen.add("log '" + ((LogSettings) config).getTag() + "'");
                    return;
                default:
                    seen.add(config.getType().name());
            }
        });
        ConfigHolder holder = registered;
        // The expected "key/secret" shows that getAppKey returns the fourth argument and
        // getAppSecret the third.
        holder.onObservation(make(AppInfoSettings.class, true, "id", "secret", "key", "region", "scope"));
        // A null tag reads back as an empty string, hence "log ''".
        holder.onObservation(make(LogSettings.class, true, false, null));
        for (Class<? extends SettingsBase> type : Arrays.asList(ThreadFlagSetting.class, ThreadFlagSetting2.class, ServiceFlag.class,
                NetworkFlagSetting.class, ProcessFlagSetting.class, PollFlagSetting.class, FileFlagSetting.class,
                HookFlagSetting.class, SocketFlagSetting.class)) {
            holder.onObservation(make(type, true));
        }
        // The file, hook and socket settings report their types as FILE, HOOK and SOCKET.
        assertEquals(Arrays.asList("key/secret", "log ''", "THREAD_FLAG", "THREAD_FLAG_2", "SERVICE_FLAG",
                "NETWORK_FLAG", "PROCESS_FLAG", "POLL_FLAG", "FILE", "HOOK", "SOCKET"), seen);
        assertEquals("cache", new CacheTag("cache").value);
    }

    @Test
    public void sessionControllerReleasesTheOldHolderFirst() {
        Context context = RuntimeEnvironment.getApplication();
        // Clearing first releases any holder left from another test; the list is emptied after
        // that release, so it is not recorded.
        SessionController.clearConfig();
        calls.clear();
        ConfigHolder first = config -> { };
        ConfigHolder second = config -> { };
        SessionController.addObserver(context, first);
        SessionController.addObserver(context, second);
        // The second clearConfig adds nothing, because no holder is left to release.
        SessionController.clearConfig();
        SessionController.clearConfig();
        assertEquals(Arrays.asList("register " + first, "release " + first, "register " + second, "release " + second), calls);
        assertNull(SessionController.config);
    }
}

/*
 * Checks that observations delivered to the observer PromonTitan installs become integer codes
 * passed to GameApp.handleObservation. The Engine shadow records those codes instead of running
 * the method. Settings are built through their private constructors by reflection. The second test
 * checks that getAppAttestationResposeToken gives null for a one-byte input.
 */
package com.sellerex.titan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import protection.StateSetting;
import protection.ValueSetting;
import tiae.ConfigHolder;
import tiae.SessionController;
import tiae.SettingsBase;
import tiae.ThreadFlagSetting;
import tiae.ThreadFlagSetting2;
import tiae.TimingSettings;

/** The protection runtime's observer and attestation token. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = PromonTitanTest.Engine.class)
public class PromonTitanTest {
    /** Records the observations GameApp hands the engine. */
    @Implements(GameApp.class)
    public static class Engine extends ShadowActivity {
        /**
         * Static, and cleared in the test after the observer is installed, so only codes from the
         * observations below are counted.
         */
        static final List<Integer> codes = new ArrayList<>();

        @Implementation
        protected static void handleObservation(int code) {
            codes.add(code);
        }
    }

    /** Builds a setting through its private constructor, as the runtime does. */
    private static SettingsBase make(Class<? extends SettingsBase> type, Object... args) throws Exception {
        // Takes the last declared constructor whose parameter count matches; parameter types are
        // not compared. If none matches, ctor stays null and the next line throws
        // NullPointerException.
        Constructor<?> ctor = null;
        for (Constructor<?> declared : type.getDeclaredConstructors()) {
            if (declared.getParameterCount() == args.length) ctor = declared;
        }
        ctor.setAccessible(true);
        return (SettingsBase) ctor.newInstance(args);
    }

    @Test
    public void observationsReachTheEngineAsCodes() throws Exception {
        GameApp app = Robolectric.buildActivity(GameApp.class).get();
        new PromonTitan(app).addObserver(app);
        // addObserver leaves the observer in the static SessionController.config, where the test
        // reads it back.
        ConfigHolder observer = SessionController.config;
        assertTrue(observer instanceof PromonTitan.ExtendedObserverImplementation);
        Engine.codes.clear();
        observer.onObservation(make(ThreadFlagSetting2.class, true));
        observer.onObservation(make(ThreadFlagSetting2.class, false));
        observer.onObservation(make(TimingSettings.class, true, 10, 0, 0));
        observer.onObservation(make(TimingSettings.class, false, 10, 0, 0));
        observer.onObservation(new StateSetting(true, 0));
        observer.onObservation(new StateSetting(false, 1));
        observer.onObservation(make(ThreadFlagSetting.class, true));
        observer.onObservation(new ValueSetting("k", "v", "d"));
        // Each true/false pair maps to an odd/even code: ThreadFlagSetting2 gives 1/0,
        // TimingSettings 3/2, StateSetting 5/4. ThreadFlagSetting and ValueSetting add no code.
        assertEquals(List.of(1, 0, 3, 2, 5, 4), Engine.codes);
        // The observer is static, so it is cleared to keep it from reaching later tests.
        SessionController.clearConfig();
    }

    @Test
    public void attestationTokenIsWhatTheRuntimeGives() {
        assertNull(PromonTitan.getAppAttestationResposeToken(new byte[] {7}));
    }
}

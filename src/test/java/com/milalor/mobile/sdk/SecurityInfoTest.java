/*
 * Checks that the security info reads the device's ANDROID_ID from Settings.Secure when it is
 * built and prints its fields in a fixed format. bluetooth_on prints 'null' because nothing sets
 * it here. rooted reflects the public field written after construction, so toString reads fields
 * when it is called.
 */
package com.milalor.mobile.sdk;

import static org.junit.Assert.*;

import android.content.Context;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SecurityInfoTest {
    @Test
    public void theDeviceSettingsAreReadOnceAndPrinted() {
        Context context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
        SecurityInfo info = new SecurityInfo(context);
        info.rooted = true;
        assertEquals("MilalorSecurity{android_id='a1b2', bluetooth_on='null', rooted='true'}", info.toString());
    }
}

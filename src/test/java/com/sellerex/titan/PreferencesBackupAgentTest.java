/*
 * Checks that the manifest names PreferencesBackupAgent as the backup agent with backup allowed.
 * It also checks that the agent's onCreate registers a SharedPreferencesBackupHelper under the key
 * that CacheRegistry.getPage(116) returns.
 */
package com.sellerex.titan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.backup.SharedPreferencesBackupHelper;
import android.content.pm.ApplicationInfo;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import tiae.CacheRegistry;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferencesBackupAgentTest {
    @Test
    public void declaredAsBackupAgentAndRegistersPreferencesHelper() {
        ApplicationInfo info = RuntimeEnvironment.getApplication().getApplicationInfo();
        assertEquals(PreferencesBackupAgent.class.getName(), info.backupAgentName);
        assertTrue((info.flags & ApplicationInfo.FLAG_ALLOW_BACKUP) != 0);

        PreferencesBackupAgent agent = new PreferencesBackupAgent();
        agent.onCreate();
        // The dispatcher keeps its helpers in the private field mHelpers, keyed by the name each
        // was added under, so the map is read by reflection.
        Map<?, ?> helpers = ReflectionHelpers.getField(agent.getDispatcher(), "mHelpers");
        assertTrue(helpers.get(CacheRegistry.getPage(116)) instanceof SharedPreferencesBackupHelper);
    }
}

/*
 * Registers one shared-preferences backup helper with the platform backup framework when the agent
 * is created, covering two preference files named in the registry. A failure while building or
 * adding the helper is logged and leaves the agent without it.
 */
package com.sellerex.titan;

import android.app.backup.BackupAgentHelper;
import android.app.backup.SharedPreferencesBackupHelper;

import io.sentry.android.core.SentryLogcatAdapter;

import tiae.CacheRegistry;

public class PreferencesBackupAgent extends BackupAgentHelper {

     @Override
     public void onCreate() {
          String message = CacheRegistry.getPage(112);
          String tag = CacheRegistry.getPage(113);
          SentryLogcatAdapter.d(tag, message);
          try {
               SharedPreferencesBackupHelper preferencesBackupHelper = new SharedPreferencesBackupHelper(this, CacheRegistry.getPage(114), CacheRegistry.getPage(115));
               addHelper(CacheRegistry.getPage(116), preferencesBackupHelper);
          } catch(Exception e) {
               SentryLogcatAdapter.e(tag, CacheRegistry.getPage(117), e);
          }
     }
}

/*
 * Value provider whose kind picks one of three builders over two untyped arguments. Kind 0 asks a
 * component definition's factory for an instance. Kind 1 creates a heart-beat store backed by
 * private preferences. Any other kind works out the default data-collection flag. The argument
 * types must match the kind, or the casts fail.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

public final class ProviderSwitch implements ValueProvider {
   public final int kind;
   public final Object first;
   public final Object second;

   public ProviderSwitch(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   public final Object get() {
      switch (this.kind) {
         case 0: {
            ComponentRegistry registry = (ComponentRegistry)this.first;
            ComponentDefinition definition = (ComponentDefinition)this.second;
            // The factory receives a container that pairs this definition with the registry.
            return definition.factory.create(new ScopedContainer(definition, registry));
         }
         case 1: {
            Context context = (Context)this.first;
            String persistenceKey = (String)this.second;
            HeartBeatStore store = new HeartBeatStore();
            // The key is appended to the file name, so each persistence key gets its own
            // preferences file.
            store.preferences = context.getSharedPreferences("FirebaseHeartBeat".concat(persistenceKey), Context.MODE_PRIVATE);
            return store;
         }
         default: {
            AppInstance app = (AppInstance)this.first;
            Context context = (Context)this.second;
            String persistenceKey = app.getPersistenceKey();
            EventPublisher publisher = (EventPublisher)app.components.get(EventPublisher.class);
            DataCollectionSettings settings = new DataCollectionSettings();
            // The settings file is opened from device-protected storage and named with the app's
            // persistence key.
            Context storageContext = DeviceStorage.createDeviceProtectedStorageContext(context);
            SharedPreferences sharedPreferences = storageContext.getSharedPreferences("com.google.firebase.common.prefs:".concat(persistenceKey), Context.MODE_PRIVATE);
            // Precedence: a stored preference wins, then the manifest meta-data flag, then the
            // default true; with no stored value and meta-data set to false, enabled ends up
            // false.
            boolean stored = sharedPreferences.contains("firebase_data_collection_default_enabled");
            boolean enabled = true;
            if (stored) {
               enabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
            } else {
               // Fall back to the manifest meta-data flag
               try {
                  PackageManager packageManager = storageContext.getPackageManager();
                  if (packageManager != null) {
                     // Without GET_META_DATA, metaData is not filled in.
                     ApplicationInfo applicationInfo = packageManager.getApplicationInfo(storageContext.getPackageName(), PackageManager.GET_META_DATA);
                     if (applicationInfo != null) {
                        BaseBundle metaData = applicationInfo.metaData;
                        if (metaData != null && metaData.containsKey("firebase_data_collection_default_enabled")) {
                           enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                        }
                     }
                  }
               } catch (PackageManager.NameNotFoundException ignored) {
               }
            }
            settings.enabled = enabled;
            return settings;
         }
      }
   }
}

/*
 * Holds a singleton manager: static slots for the shared instance and its initializer, both null
 * when the class loads, plus the context, repository, storage and options that each instance
 * keeps.
 */
package unnamed;

import android.content.Context;

import com.usercentrics.sdk.UsercentricsOptions;

public final class UsercentricsManager {
   public static final UsercentricsManagerCompanion Companion = new UsercentricsManagerCompanion();
   public static IndexedCallback initializer = null;
   public static UsercentricsManager instance = null;
   public Context context;
   public DataRepository repository;
   public LocalStorage storage;

   public UsercentricsOptions options;
}

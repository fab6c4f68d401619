/*
 * Property delegate that builds one preference store on first access and returns that same
 * instance afterwards. The first caller, holding the lock, asks listProvider for migrations and
 * sets up file storage and a core store on the given scope. It then publishes the result to the
 * volatile field, which later calls read outside the lock.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;

public final class LazyDataStoreProvider implements ReadOnlyProperty {
   /**
    * Volatile so that the unlocked read sees a fully built store once another thread has published
    * it.
    */
   public volatile PreferenceStore instance;
   public final Function1 listProvider;
   public final Object lock;
   public final CoroutineScope scope;
   public final String name;

   public LazyDataStoreProvider(String name, Function1 listProvider, CoroutineScope scope) {
      this.name = name;
      this.listProvider = listProvider;
      this.scope = scope;
      this.lock = new Object();
   }

   @Override
   public final Object getValue(Object thisRef, KProperty property) {
      // thisRef must be a Context; any other type fails the cast.
      Context context = (Context)thisRef;
      PreferenceStore current = this.instance;
      if (current == null) {
         PreferenceStore created;
         // Double-checked creation of the single store instance
         synchronized (this.lock) {
            if (this.instance == null) {
               // The migrations and the file provider receive the application context, not the
               // caller's context.
               Context applicationContext = context.getApplicationContext();
               List migrations = (List)this.listProvider.invoke(applicationContext);
               DataStoreFileProvider fileProvider = new DataStoreFileProvider(applicationContext, this);
               PreferenceFileStorage storage = new PreferenceFileStorage(new ProducerWrapper(fileProvider, 6));
               IndexedCallback corruptionHandler = new IndexedCallback(23);
               List initializers = CollectionsKt.listOf(new MigrationTask(migrations, null, 3));
               // The migration task is the only initializer given to the core store.
               DataStoreCore core = new DataStoreCore(storage, initializers, corruptionHandler, this.scope);
               PreferenceStore inner = new PreferenceStore(core);
               // The core-backed store is wrapped once more, and only the outer store is
               // published.
               this.instance = new PreferenceStore(inner);
            }
            created = this.instance;
         }
         return created;
      }
      return current;
   }
}

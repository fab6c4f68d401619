// Stand-in for androidx.startup's Initializer (the library is an AAR, not on a Maven class path).
package androidx.startup;

import android.content.Context;

import java.util.List;

/**
 * A component that {@link InitializationProvider} creates at app start, after the initializers
 * it depends on.
 */
public interface Initializer<T> {
    T create(Context context);

    List<Class<? extends Initializer<?>>> dependencies();
}

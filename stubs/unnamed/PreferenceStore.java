package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stands in for the DataStore library's preferences store, wrapping the store it delegates to, and
 * for the analytics tracker's access to its SharedPreferences.
 */
public final class PreferenceStore {
    public final Object delegate;

    public PreferenceStore(Object delegate) {
        this.delegate = delegate;
    }

    /** The analytics tracker's general preferences. */
    public static SharedPreferences sharedPreferences(Context context) {
        return context.getSharedPreferences("snowplow_general_vars", Context.MODE_PRIVATE);
    }
}

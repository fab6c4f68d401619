package unnamed;

import android.content.SharedPreferences;

/** Stands in for the Firebase heart-beat store, kept in shared preferences. */
public final class HeartBeatStore {
    public SharedPreferences preferences;
}

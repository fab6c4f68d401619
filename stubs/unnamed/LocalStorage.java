// Stands in for the consent SDK's local storage: its SharedPreferences.
package unnamed;

import android.content.SharedPreferences;

public class LocalStorage {
    public final SharedPreferences preferences;

    public LocalStorage(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void removeKey(String key) {
        preferences.edit().remove(key).apply();
    }
}

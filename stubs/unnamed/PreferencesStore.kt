// Stands in for the analytics tracker's storage over SharedPreferences.
package unnamed

import android.content.SharedPreferences

class PreferencesStore(sharedPreferences: SharedPreferences) {
    val prefs = Prefs(sharedPreferences)

    class Prefs(val sharedPreferences: SharedPreferences)
}

// Stands in for the analytics tracker's container of its session store.
package unnamed

class StorageContainer(val tracker: Tracker) {
    class Tracker(val storage: PreferencesStore) {
        /** Stores the session id and the time it was recorded. */
        fun recordSession(sessionId: String, millis: Long) {
            storage.prefs.sharedPreferences.edit()
                .putString("session_id", sessionId)
                .putString("session_timestamp", millis.toString())
                .apply()
        }
    }
}

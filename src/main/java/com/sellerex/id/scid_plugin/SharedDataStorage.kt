/*
 * Keeps the strings the shared-data provider serves in one private preferences file. getInstance
 * holds a single storage bound to the application context and builds a new one only when called
 * with a different application. getKeySharedAccounts derives the key for each SCID environment,
 * for example "shared_accounts_prod" for "prod".
 */
package com.sellerex.id.scid_plugin

import android.content.Context

/**
 * The values the shared-data provider serves, kept in the app's private preferences. Storing
 * null removes the key.
 */
class SharedDataStorage private constructor(private val context: Context) {
    companion object {
        private const val PREFERENCES = "com.sellerex.id.scid_plugin.SharedDataStorage"

        @Volatile
        private var instance: SharedDataStorage? = null

        /** One storage per application. */
        @JvmStatic
        fun getInstance(context: Context): SharedDataStorage = synchronized(this) {
            val appContext = context.applicationContext
            // Compares by identity with the application context, so any activity of the same app
            // gets the same instance.
            instance?.takeIf { it.context === appContext } ?: SharedDataStorage(appContext).also { instance = it }
        }

        /** The key the shared accounts of an SCID environment are stored under. */
        @JvmStatic
        fun getKeySharedAccounts(scidEnvironment: String): String = "shared_accounts_$scidEnvironment"
    }

    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    fun getString(key: String): String? = preferences.getString(key, null)

    fun putString(key: String, value: String?) {
        if (value == null) {
            // commit writes synchronously in both branches.
            preferences.edit().remove(key).commit()
        } else {
            preferences.edit().putString(key, value).commit()
        }
    }
}

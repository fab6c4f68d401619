/*
 * Holds the package-to-fingerprint whitelist that decides which games may share data. Dart's
 * latest whitelist lives in memory in remote and is copied to preferences. At construction a
 * background task reads the stored copy and installs it only if update has not already set one.
 * Every change draws a new number from a process-wide counter, so readers can compare generations
 * to learn whether the whitelist changed. The shipped map's packages are added to the list.
 */
package com.sellerex.id.scid_plugin.platform_interface

import android.content.Context
import com.sellerex.id.scid_plugin.task
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject

/**
 * The games allowed to share data, as package name to signing-certificate SHA-256 ("AA:BB:..").
 * The whitelist Dart last sent is kept in private preferences and loaded in the background when
 * the instance is made; the generation changes whenever it does.
 */
class SharedDataWhitelist private constructor(private val context: Context) {
    companion object {
        private const val PREFERENCES = "com.sellerex.id.scid_plugin.SharedDataWhitelist"
        private const val KEY_WHITELIST = "whitelist"

        // The fingerprints shipped with the app. None are in this tree: only the whitelist Dart
        // sends admits other games.
        private val HARDCODED = emptyMap<String, String>()

        /**
         * Shared by all instances, so a new instance from getInstance never repeats an earlier
         * generation.
         */
        private val generations = AtomicLong()

        @Volatile
        private var instance: SharedDataWhitelist? = null

        /** One whitelist per application. */
        @JvmStatic
        fun getInstance(context: Context): SharedDataWhitelist = synchronized(this) {
            val appContext = context.applicationContext
            instance?.takeIf { it.context === appContext } ?: SharedDataWhitelist(appContext).also { instance = it }
        }

        @JvmStatic
        fun getHardcodedHash(packageName: String): String? = HARDCODED[packageName]
    }

    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    @Volatile
    private var remote: Map<String, String>? = null

    @Volatile
    private var generation = generations.incrementAndGet()

    private val loading: Deferred<Unit> = task {
        val stored = preferences.getString(KEY_WHITELIST, null)?.let { parse(JSONObject(it)) } ?: emptyMap()
        // An update that ran during the read has already set remote, and its newer whitelist wins.
        synchronized(this@SharedDataWhitelist) {
            if (remote == null) {
                remote = stored
                generation = generations.incrementAndGet()
            }
        }
    }

    private fun parse(json: JSONObject): Map<String, String> =
        json.keys().asSequence().associateWith { json.getString(it) }

    /** Waits for the stored whitelist for up to [timeoutMs]. */
    suspend fun awaitLoaded(timeoutMs: Long) {
        // Returns after the timeout even if loading has not ended, so remote may still be null.
        withTimeoutOrNull(timeoutMs) { loading.await() }
    }

    /** Every package the loaded and the shipped whitelists name. */
    fun getWhitelistPackages(): Deferred<List<String>?> = task {
        // Waits for the stored copy so the list includes its packages.
        loading.await()
        ((remote ?: emptyMap()).keys + HARDCODED.keys).toList()
    }

    /** The whitelist Dart sent, or null while it is still loading. */
    fun getWhitelistSync(): Map<String, String>? = remote

    fun getGeneration(): Long = generation

    /** Takes the string entries of [whitelist] as the new whitelist and keeps it. */
    fun update(whitelist: Map<*, *>) {
        // Drops entries whose key or value is not a String; for example {"a": "X", "b": 3} keeps
        // only a.
        val entries = whitelist.entries
            .filter { (key, value) -> key is String && value is String }
            .associate { (key, value) -> key as String to value as String }
        synchronized(this) {
            remote = entries
            generation = generations.incrementAndGet()
        }
        // apply writes to disk in the background; memory is set first, so readers see the change
        // at once.
        preferences.edit().putString(KEY_WHITELIST, JSONObject(entries).toString()).apply()
    }
}

/*
 * Decides whether a calling package may use the shared data by comparing its signing certificate
 * digests with an expected fingerprint. The checks run in order: the remote whitelist from
 * SharedDataWhitelist, then the staging fingerprint for packages that have a hardcoded entry, then
 * the hardcoded fingerprint. Positive results are cached process-wide per package, UID and
 * environment, and stay usable only while the whitelist generation is unchanged. Each instance
 * computes its answer lazily, once.
 */
package com.sellerex.id.scid_plugin.platform_interface

import android.content.Context
import java.util.concurrent.ConcurrentHashMap

/**
 * Validates the calling package against a whitelist.
 * 
 * @param context The application context
 * @param callingPackage The package name making the call
 * @param scidEnvironment The SCID environment for selecting the correct whitelist fingerprint.
 *              When null, the staging debug fingerprint is not accepted.
 * @param callingUid The calling process UID from Binder.getCallingUid().
 *              Used as part of the validation cache key.
 */
internal class PackageValidation(
    private val context: Context,
    private val callingPackage: String,
    private val scidEnvironment: String? = null,
    private val callingUid: Int = INVALID_UID
) {
    companion object {
        private const val TAG = "PackageValidation"

        // Signing fingerprint also accepted for whitelisted packages in the staging environment.
        private const val DEBUG_KEY =
            "15:3B:54:7B:87:0E:F4:85:4D:94:2E:2C:DD:57:7B:5E:79:97:E1:31:63:30:F3:25:B1:82:41:98:D3:93:A8:22"

        /**
         * Marker for an unknown caller UID; with this value validateCaller skips the cache
         * entirely.
         */
        const val INVALID_UID = -1

        // Cache of validation results keyed by (packageName, uid, environment).
        // Each entry stores the whitelist generation at the time of validation;
        // a cached "true" result is only honoured if the generation matches the
        // current one.  A "false" result is never cached and is always recomputed.
        private data class ValidationKey(
            val packageName: String,
            val uid: Int,
            val environment: String?
        )

        /**
         * Shared by every instance in the process and maps each key to the generation at which it
         * last validated true. The concurrent map lets simultaneous provider calls read and write
         * it.
         */
        private val validationCache = ConcurrentHashMap<ValidationKey, Long>()
    }

    /**
     * Computed on first access and then reused for the life of this instance, so a later whitelist
     * change is not seen by this object.
     */
    val isValid: Boolean by lazy { validateCaller() }

    /**
     * Returns true as soon as any signature of callingPackage, rendered by getSHA256 and
     * toHexStringWithColons, equals expectedHash exactly. A null or empty hash, no signatures, or
     * any exception while reading them all give false.
     */
    private fun isInWhiteList(expectedHash: String?): Boolean {
        if (expectedHash.isNullOrEmpty()) return false
        return try {
            val packageManager = context.packageManager
            val signatures = packageManager.getPackageSignatures(callingPackage)
            signatures?.any { signature ->
                val digest = signature.getSHA256()
                val hashString = digest.toHexStringWithColons()
                hashString == expectedHash
            } ?: false
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Safely gets the remote whitelist if ready.
     * Returns null if the whitelist cannot be read.
     */
    private fun getRemoteWhitelistIfReady(): Map<String, String>? {
        return try {
            val whitelistManager = SharedDataWhitelist.getInstance(context)
            whitelistManager.getWhitelistSync()
        } catch (_: Exception) {
            // Whitelist not available, will use hardcoded fallback
            null
        }
    }

    /**
     * Checks if the scidEnvironment parameter indicates a staging environment.
     * Uses case-insensitive comparison against 'staging'.
     *
     * @return true if the environment is staging, false otherwise
     */
    private fun isStagingEnvironment(): Boolean {
        return scidEnvironment?.equals("staging", ignoreCase = true) == true
    }

    /**
     * A matching remote entry accepts at once, but a remote mismatch does not reject: control
     * falls through to the staging and hardcoded checks. The staging fingerprint counts only when
     * the package also has a hardcoded entry, so it cannot admit a package absent from that list.
     */
    private fun runValidation(): Boolean {
        getRemoteWhitelistIfReady()?.let { remoteWhitelist ->
            remoteWhitelist[callingPackage]?.let { expectedHash ->
                if (isInWhiteList(expectedHash)) return true
            }
        }

        if (isStagingEnvironment() &&
            SharedDataWhitelist.getHardcodedHash(callingPackage) != null &&
            isInWhiteList(DEBUG_KEY)
        ) {
            return true
        }

        val hardcodedHash = SharedDataWhitelist.getHardcodedHash(callingPackage)
        return if (hardcodedHash != null) {
            isInWhiteList(hardcodedHash)
        } else {
            false
        }
    }

    private fun validateCaller(): Boolean {
        // If we have the whitelist generation AND a valid UID (from Binder.getCallingUid()),
        // use it as part of a stable cache key.

        val generation = try {
            SharedDataWhitelist.getInstance(context).getGeneration()
        } catch (_: Exception) {
            null
        }

        // Caching needs both a real UID and a generation. The environment is lowercased so that
        // "Staging" and "staging" share one entry. Example: a true result stored at generation 4
        // is reused while getGeneration returns 4; once it returns 5, the comparison fails and
        // runValidation runs again.
        if (callingUid != INVALID_UID && generation != null) {
            val key = ValidationKey(callingPackage, callingUid, scidEnvironment?.lowercase())
            val cachedGen = validationCache[key]
            if (cachedGen == generation) {
                return true // Cache only stores true results
            }

            // Run validation and cache the result
            val result = runValidation()
            if (result) {
                validationCache[key] = generation
            }
            return result
        }

        // No UID or generation available — run validation without caching
        return runValidation()
    }
}

/*
 * Exposes single key/value entries of SharedDataStorage to other apps through a content provider
 * whose authority is the host package plus ".id.shareddata". Reads, writes and deletes take the
 * key from the URI path or from ContentValues, and the environment from the env query parameter.
 * Each one passes the caller's package and Binder UID to PackageValidation before touching
 * storage. onCreate fills both lateinit fields and runs awaitWhitelistLoaded before any request is
 * handled. Rejected reads throw SecurityException, while rejected writes and deletes return null
 * or 0.
 */
package com.sellerex.id.scid_plugin.platform_interface

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.UriMatcher
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Binder
import android.util.Log
import com.sellerex.id.scid_plugin.SharedDataStorage

class SharedDataContentProvider : ContentProvider() {

    companion object {
        private const val TAG = "SharedDataContentProvider"
        private const val AUTHORITY_SUFFIX = ".id.shareddata"
        const val SCHEME = ContentResolver.SCHEME_CONTENT
        const val BASE_PATH = "data"
        /**
         * Match code for URIs of the form data/<key>; every other path gives UriMatcher.NO_MATCH.
         */
        const val SHARED_DATA_KEY = 2

        // Column names for structured responses
        const val COLUMN_SUCCESS = "success"
        const val SHARED_ACCOUNTS_COLUMN_KEY = "shared_accounts_key"
        const val SHARED_ACCOUNTS_COLUMN_VALUE = "shared_accounts_value"

        // Query parameter for environment
        const val QUERY_PARAM_ENV = "env"

        private fun createUriMatcher(context: Context): UriMatcher {
            return UriMatcher(UriMatcher.NO_MATCH).apply {
                addURI(getAuthority(context), "$BASE_PATH/*", SHARED_DATA_KEY)
            }
        }
        /**
         * Passing gamePackage builds another app's authority: com.example.game gives
         * com.example.game.id.shareddata. Without it, the host package is used.
         */
        fun getAuthority(context: Context, gamePackage: String? = null): String {
            return (gamePackage ?: context.packageName) + AUTHORITY_SUFFIX
        }

        fun getContentUri(context: Context): Uri {
            return Uri.parse("$SCHEME://${getAuthority(context)}/$BASE_PATH")
        }

        /**
         * Builds the ContentValues that insert reads back, pairing the key and value columns; a
         * null value stays a null column.
         */
        fun getContentValuesForKeyValue(key: String, value: String?): ContentValues {
            return ContentValues().apply {
                put(SHARED_ACCOUNTS_COLUMN_KEY, key)
                put(SHARED_ACCOUNTS_COLUMN_VALUE, value)
            }
        }
    }

    private lateinit var sharedDataStorage: SharedDataStorage
    private lateinit var uriMatcher: UriMatcher


    /**
     * Creates a cursor with data for a specific key
     */
    private fun createDataCursor(key: String, value: String): Cursor {
        return MatrixCursor(arrayOf(
            SHARED_ACCOUNTS_COLUMN_KEY,
            SHARED_ACCOUNTS_COLUMN_VALUE,
            COLUMN_SUCCESS
        )).apply {
            // The success column is 1 when a value was found. A cursor with the same columns and
            // no rows means no value, so callers can tell a missing key from a failed read, which
            // returns null.
            addRow(arrayOf(key, value, 1))
        }
    }

    /**
     * Creates an empty cursor (no value stored for the key)
     */
    private fun createEmptyCursor(): Cursor {
        return MatrixCursor(arrayOf(
            SHARED_ACCOUNTS_COLUMN_KEY,
            SHARED_ACCOUNTS_COLUMN_VALUE,
            COLUMN_SUCCESS
        )) // No rows added
    }


    override fun onCreate(): Boolean {
        val context = context
        return if (context != null) {
            sharedDataStorage = SharedDataStorage.getInstance(context)
            uriMatcher = createUriMatcher(context)

            // Runs the whitelist setup on this thread before returning
            kotlinx.coroutines.runBlocking {
                awaitWhitelistLoaded(context)
            }
            true
        } else {
            false
        }
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        val context = context ?: return null
        // When callingPackage is null, this provider's own package is used instead, and
        // validateCaller accepts that name without a signature check.
        val callingPackage = callingPackage ?: context.packageName

        val environment = uri.getQueryParameter(QUERY_PARAM_ENV)
        val caller = callingPackage

        val key = uri.lastPathSegment

        return when (uriMatcher.match(uri)) {
            SHARED_DATA_KEY -> {
                // This check runs before validation, so an empty key returns null without
                // consulting the whitelist.
                if (key.isNullOrEmpty()) {
                    Log.w(TAG, "Key cannot be null or empty")
                    return null
                }

                val validCaller = validateCaller(caller, environment)

                if (validCaller) {
                    // Read a single value for a specific key
                    try {
                        val value = sharedDataStorage.getString(key)
                        // An empty stored string is reported the same way as a missing one, as a
                        // cursor with no rows.
                        if (!value.isNullOrEmpty()) {
                            createDataCursor(key, value)
                        } else {
                            createEmptyCursor()
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "Storage error reading key: $key", e)
                        null
                    }
                } else {
                    // Reject callers that fail validation
                    throw SecurityException("Package validation failed for $caller in environment $environment")
                }
            }
            else -> {
                Log.w(TAG, "Unknown URI: $uri")
                null
            }
        }
    }


    override fun getType(uri: Uri): String? {
        return when (uriMatcher.match(uri)) {
            SHARED_DATA_KEY -> "vnd.android.cursor.item/vnd.${context?.packageName}.id.shareddata"
            else -> null
        }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        val context = context ?: return null
        val callingPackage = callingPackage ?: context.packageName

        // Insert does not consult uriMatcher. The key comes only from the ContentValues, and the
        // URI contributes just the env parameter.
        if (values == null) return null
        val environment = uri.getQueryParameter(QUERY_PARAM_ENV)
        val caller = callingPackage

        return try {
            val key = values.getAsString(SHARED_ACCOUNTS_COLUMN_KEY)
            val value = values.getAsString(SHARED_ACCOUNTS_COLUMN_VALUE)

            if (key.isNullOrEmpty()) return null

            val validCaller = validateCaller(caller, environment)

            if (validCaller) {
                sharedDataStorage.putString(key, value)
                // Returns the data URI with the key appended, so key "accounts" gives
                // .../data/accounts. A rejected caller gets null rather than an exception.
                Uri.withAppendedPath(getContentUri(context), key)
            } else {
                null
            }

        } catch (e: Exception) {
            Log.e(TAG, "Error in insert", e)
            // Exceptions are logged and rethrown, so storage failures reach the calling app
            // instead of becoming a null result.
            throw e
        }
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        // Update is just an insert (put) for shared data
        val result = insert(uri, values)
        // Reports one changed row when insert succeeded and zero otherwise; selection and
        // selectionArgs are ignored.
        return if (result != null) 1 else 0
    }

    override fun delete(
        uri: Uri,
        selection: String?,
        selectionArgs: Array<out String>?,
    ): Int {
        val callingPackage = callingPackage ?: context?.packageName ?: return 0

        val environment = uri.getQueryParameter(QUERY_PARAM_ENV)
        val caller = callingPackage

        return try {
            when (uriMatcher.match(uri)) {
                SHARED_DATA_KEY -> {
                    val key = uri.lastPathSegment

                    if (key.isNullOrEmpty()) {
                        return 0
                    }

                    val validCaller = validateCaller(caller, environment)

                    if (validCaller) {
                        // Deleting writes a null value for the key and then notifies observers of
                        // this URI. The count is 1 even if the key held nothing.
                        sharedDataStorage.putString(key, null)
                        context?.contentResolver?.notifyChange(uri, null)
                        1
                    } else {
                        0
                    }
                }

                else -> 0
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error in delete", e)
            throw e
        }
    }

    private fun validateCaller(caller: String, environment: String?): Boolean {
        val context = context ?: return false
        if (caller == context.packageName) return true
        // During a binder call this returns the remote app's UID, which PackageValidation uses in
        // its cache key. Calls from the provider's own package return before it is read.
        val uid = Binder.getCallingUid()
        return PackageValidation(context, caller, scidEnvironment = environment, callingUid = uid).isValid
    }

}

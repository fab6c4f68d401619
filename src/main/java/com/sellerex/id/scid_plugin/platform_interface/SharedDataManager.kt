package com.sellerex.id.scid_plugin.platform_interface

import android.content.Context
import android.database.Cursor
import android.net.Uri
import com.sellerex.id.scid_plugin.IdAccount
import com.sellerex.id.scid_plugin.SharedDataStorage
import com.sellerex.id.scid_plugin.task
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.Deferred
import org.json.JSONArray

/**
 * Handles individual SCID data operations:
 * - Reading SCID data from sharing mechanism
 * - Writing SCID data to shared location
 */
class SharedDataManager(private val context: Context) {

    companion object {
        private const val TAG = "SharedDataManager"
    }

    /**
     * Loads the accounts shared by a specific game package asynchronously.
     */
    fun getAccountsFromGame(gamePackage: String, scidEnvironment: String): Deferred<List<IdAccount>> =
        task {
            // A package that is not installed yields an empty list without touching its provider.
            if (isGameInstalled(gamePackage)) {
                collectAccountsFromGame(gamePackage, scidEnvironment)
            } else {
                emptyList()
            }
        }

    /**
     * Builds the URI without a package name and deletes the entry stored under the shared-accounts
     * key for this environment. A failed delete is only logged, so parsing still ends with an
     * empty list.
     */
    private fun clearCorruptedData(scidEnvironment: String) {
        try {
            val ownKey = SharedDataStorage.getKeySharedAccounts(scidEnvironment)
            val uri = buildURI(context, ownKey, scidEnvironment)
            context.contentResolver.delete(uri, null, null)
        } catch (e: Exception) {
            SentryLogcatAdapter.d(TAG, "Failed to clear corrupted data $e")
        }
    }

    private fun collectAccountsFromGame(gamePackage: String, scidEnvironment: String): List<IdAccount> {
        val accounts = mutableListOf<IdAccount>()
        // Deletion of corrupted data is limited to this app's own package; bad data read from
        // other packages is only logged.
        val isOwnPackage = gamePackage == context.packageName

        try {
            val key = SharedDataStorage.getKeySharedAccounts(scidEnvironment)
            when (val result = queryGameProvider(gamePackage, key, scidEnvironment)) {
                is QueryResult.Success -> {
                    try {
                        val accountsArray = JSONArray(result.data)
                        accounts.addAll(IdAccount.parse(accountsArray))
                    } catch (e: Exception) {
                        SentryLogcatAdapter.e(TAG, "JSON parsing error from $gamePackage: ${e.message}", e)

                        if (isOwnPackage) {
                            SentryLogcatAdapter.w(TAG, "Clearing corrupted data from own package")
                            clearCorruptedData(scidEnvironment)
                        }
                    }
                }

                is QueryResult.UnexpectedStructure -> {
                    SentryLogcatAdapter.w(TAG, "Unexpected cursor structure from $gamePackage: ${result.columns}")

                    if (isOwnPackage) {
                        SentryLogcatAdapter.d(
                            TAG,
                            "CRITICAL: Own ContentProvider returned unexpected structure - this is a bug!"
                        )
                    }
                }

                is QueryResult.SecurityError -> {
                }

                is QueryResult.QueryException -> {
                    SentryLogcatAdapter.e(TAG, "Exception querying $gamePackage: ${result.exception.message}", result.exception)
                }

                QueryResult.Empty -> { /* No data available */
                }
            }
        } catch (e: Exception) {
            SentryLogcatAdapter.e(TAG, "Error collecting data from $gamePackage", e)
        }

        // Removes duplicate accounts by IdAccount equality while keeping first-seen order, for
        // example [a, b, a] becomes [a, b]. Any failure above leaves whatever was added, usually
        // nothing.
        return accounts.toSet().toList()
    }

    private fun isGameInstalled(packageName: String): Boolean {
        // getPackageInfo throws when the package is not visible or installed, so any exception is
        // reported as not installed.
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Gives each query outcome its own case, so the when in collectAccountsFromGame must handle
     * every one.
     */
    private sealed class QueryResult {
        object Empty : QueryResult()
        data class Success(val data: String) : QueryResult()
        data class UnexpectedStructure(val columns: List<String>) : QueryResult()
        data class SecurityError(val message: String) : QueryResult()
        data class QueryException(val exception: Exception) : QueryResult()
    }

    /**
     * Uses the default authority from buildURI, because no package name is passed. A null
     * accountsJson is handed unchanged to getContentValuesForKeyValue.
     */
    fun insertAccountsToGame(key: String, scidEnvironment: String, accountsJson: String?) {
        val uri = buildURI(context, key, scidEnvironment)
        val values = SharedDataContentProvider.getContentValuesForKeyValue(key, accountsJson)
        context.contentResolver.insert(uri, values)
    }

    private fun buildURI(
        context: Context,
        key: String,
        scidEnvironment: String,
        packageName: String? = null
    ): Uri {
        val authority = SharedDataContentProvider.getAuthority(context, packageName)
        val uriBuilder = Uri.Builder()
            .scheme("content")
            .authority(authority)
            .appendPath("data")
            .appendPath(key)
        uriBuilder.appendQueryParameter("env", scidEnvironment)
        return uriBuilder.build()
    }

    private fun queryGameProvider(
        gamePackageName: String,
        key: String,
        scidEnvironment: String
    ): QueryResult {
        return try {
            val uri = buildURI(context, key, scidEnvironment, gamePackageName)

            val cursor: Cursor? = context.contentResolver.query(
                /* uri = */ uri,
                /* projection = */ null,
                /* selection = */ null,
                /* selectionArgs = */ null,
                /* sortOrder = */ null
            )

            // A null cursor from the resolver is mapped to Empty by the elvis operator below.
            cursor?.use {
                val rowCount = it.count
                val columns = it.columnNames

                // Only the first row is read; a cursor with no rows counts as Empty.
                if (it.moveToFirst()) {
                    // getColumnIndex returns -1 for a missing column, so both columns must exist
                    // and success must equal 1. Columns [success, shared_accounts_value] with
                    // success 0 give UnexpectedStructure.
                    val successIndex = it.getColumnIndex("success")
                    val dataIndex = it.getColumnIndex("shared_accounts_value")

                    // Anything but a row flagged as successful is treated as an unexpected structure
                    if (successIndex >= 0 && dataIndex >= 0 && it.getInt(successIndex) == 1) {
                        val data = it.getString(dataIndex)
                        // A null or empty value becomes Empty, so JSONArray is never given a blank
                        // string.
                        return if (!data.isNullOrEmpty()) {
                            QueryResult.Success(data)
                        } else {
                            QueryResult.Empty
                        }
                    } else {
                        SentryLogcatAdapter.w(
                            TAG,
                            "Unexpected cursor structure from $gamePackageName - columns: ${columns.joinToString()}"
                        )
                        return QueryResult.UnexpectedStructure(columns.toList())
                    }
                } else {
                    return QueryResult.Empty
                }
            } ?: QueryResult.Empty
        } catch (e: SecurityException) {
            // SecurityException is caught before the general Exception so it gets its own result,
            // and it is not logged here.
            QueryResult.SecurityError(e.message ?: "Security exception")
        } catch (e: Exception) {
            SentryLogcatAdapter.e(TAG, "Failed to query $gamePackageName for key $key", e)
            QueryResult.QueryException(e)
        }
    }
}

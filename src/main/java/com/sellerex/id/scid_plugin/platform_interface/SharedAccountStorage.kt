/*
 * Reads and writes the shared account list through SharedDataManager, scoped by scidEnvironment.
 * Saving turns every IdAccount into a JSON object and joins them into one JSON array string, so an
 * empty list is stored as "[]". That string is written under the key that
 * SharedDataStorage.getKeySharedAccounts returns for the environment.
 */
package com.sellerex.id.scid_plugin.platform_interface

import android.content.Context
import com.sellerex.id.scid_plugin.IdAccount
import com.sellerex.id.scid_plugin.SharedDataStorage
import org.json.JSONArray

open class SharedAccountStorage(
    private val context: Context,
    private val environment: String,
    private val scidEnvironment: String
) {
    open fun loadSharedAccounts(packageName: String) =
        SharedDataManager(context).getAccountsFromGame(packageName, scidEnvironment)


    open fun saveAccounts(accounts: List<IdAccount>) {

        var jsonArray = JSONArray()

        for (account in accounts) {
            jsonArray = jsonArray.put(account.toJsonObject())
        }

        val jsonString = jsonArray.toString()

        SharedDataManager(context).insertAccountsToGame(SharedDataStorage.getKeySharedAccounts(scidEnvironment), scidEnvironment, jsonString)

    }
}

/*
 * Converts the raw account maps from a Flutter method call into IdAccount objects and saves them
 * through SharedAccountStorage. It then replies to the Flutter result on the main dispatcher. A
 * null accounts list is saved as an empty list. Any exception thrown while mapping or saving
 * becomes an error reply instead of a success.
 */
package com.sellerex.id.scid_plugin

import com.sellerex.id.scid_plugin.platform_interface.SharedAccountStorage
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspend version of saveAccounts for coroutine usage
 */
internal suspend fun PlatformInterfacePlugin.saveAccountsCoroutine(
    environment: String,
    scidEnvironment: String,
    accounts: List<Map<*, *>>?,
    result: MethodChannel.Result
) {
    try {
        val storage = SharedAccountStorage(applicationContext, environment, scidEnvironment)

        val idAccountsList = accounts?.map { accountMap ->
            IdAccount.fromMap(accountMap)
        } ?: emptyList()

        storage.saveAccounts(idAccountsList)

        // Send success on main thread
        withContext(Dispatchers.Main) {
            sendSuccess(result)
        }
    }
    catch (e: java.lang.Exception) {
        // Send error on main thread
        withContext(Dispatchers.Main) {
            sendError(result, e)
        }
    }
}

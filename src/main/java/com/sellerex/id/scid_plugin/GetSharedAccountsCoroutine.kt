/*
 * Bridges a Flutter method call to SharedAccountStorage. The suspend function loads the accounts
 * one package shares, turns each into a map and answers the call on the main dispatcher. Any
 * exception becomes a SharedAccountsError reply that carries its message. sendSuccess and
 * sendError are the shared reply helpers.
 */
package com.sellerex.id.scid_plugin

import android.content.Context
import com.sellerex.id.scid_plugin.platform_interface.SharedAccountStorage
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the accounts the game [packageName] shares and replies with them as maps, on the main
 * thread.
 */
internal suspend fun getSharedAccountsCoroutine(
    context: Context,
    environment: String,
    scidEnvironment: String,
    packageName: String,
    result: MethodChannel.Result
) {
    try {
        val accounts = SharedAccountStorage(context, environment, scidEnvironment)
            .loadSharedAccounts(packageName)
            .await()
            .map { it.toMap() }
        // Flutter method results are answered on the platform's main thread, hence the switch of
        // dispatcher.
        withContext(Dispatchers.Main) {
            result.success(accounts)
        }
    } catch (e: java.lang.Exception) {
        withContext(Dispatchers.Main) {
            sendError(result, e)
        }
    }
}

internal fun sendSuccess(result: MethodChannel.Result) {
    result.success(null)
}

internal fun sendError(result: MethodChannel.Result, e: Exception) {
    result.error("SharedAccountsError", e.message, null)
}

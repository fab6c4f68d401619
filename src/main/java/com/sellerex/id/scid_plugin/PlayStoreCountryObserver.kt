/*
 * Looks up the Play Store billing country once, when the object is created, and reports it through
 * the callback. The constructor checks that the Play Store package is installed and enabled,
 * builds a billing client, connects, and on successful setup requests the billing config. The
 * country code goes to onCountryRetrieved and the client is then closed, while setup, query and
 * construction failures go to onError and leave the client in place until disconnect is called.
 */
package com.sellerex.id.scid_plugin

import android.content.Context
import android.content.pm.PackageManager

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.PendingPurchasesParams

import unnamed.BillingResponse

class PlayStoreCountryObserver(
    private val context: Context,
    private val callback: PlayStoreCountryCallback
) {
    companion object {
        private const val GOOGLE_PLAY_STORE_PACKAGE = "com.android.vending"

        /** Purchase updates are ignored: this client only reads the billing config. */
        @JvmStatic
        fun ignorePurchaseUpdates(result: BillingResponse, purchases: List<*>?) {
        }
    }

    /**
     * This initializer runs before the init block because it is declared earlier; placed after
     * init, it would reset the client to null.
     */
    private var billingClient: BillingClient? = null

    /**
     * Reports false when the package is missing, when its applicationInfo is null, or when it is
     * disabled.
     */
    private fun isPlayStoreInstalled(context: Context): Boolean {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(GOOGLE_PLAY_STORE_PACKAGE, 0)
            packageInfo.applicationInfo?.enabled ?: false
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Response code 0 is the billing OK code; the reported country is null when no config comes
     * back. Does nothing once the client was cleared.
     */
    private fun queryBillingConfig(callback: PlayStoreCountryCallback) {
        billingClient?.let { client ->
            client.getBillingConfigAsync(GetBillingConfigParams.newBuilder().build()) { billingResult, billingConfig ->
                if (billingResult.responseCode == 0) {
                    callback.onCountryRetrieved(billingConfig?.countryCode)
                    disconnect()
                } else {
                    callback.onError("Failed to retrieve billing config: ${billingResult.debugMessage}")
                }
            }
        }
    }

    /**
     * runCatching swallows errors from endConnection, so repeated calls just leave the client
     * null.
     */
    fun disconnect() {
        runCatching { billingClient?.endConnection() }
        billingClient = null
    }

    init {
        if (isPlayStoreInstalled(context)) {
            try {
                // Purchases are never used, so the listener the builder requires ignores every
                // update.
                val client = BillingClient.newBuilder(context)
                    .setListener { _, _ -> }
                    .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                    .build()
                billingClient = client
                client.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(result: BillingResult) {
                        if (result.responseCode == 0) {
                            queryBillingConfig(callback)
                        } else {
                            callback.onError("Failed to set up billingClient: ${result.debugMessage}")
                        }
                    }

                    // A lost connection is not retried and reports nothing to the callback.
                    override fun onBillingServiceDisconnected() {}
                })
            } catch (e: Exception) {
                callback.onError("ScidPlugin: Failed to get app store country $e")
            }
        } else {
            callback.onError("ScidPlugin: Can't retrieve AppStore country as Google play store is not installed")
        }
    }
}

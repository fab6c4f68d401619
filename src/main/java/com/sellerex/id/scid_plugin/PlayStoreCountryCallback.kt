/*
 * Receives either the store country, which may be null, or an error message.
 */
package com.sellerex.id.scid_plugin

/**
 * Told the store country once the billing query ends, or why it failed.
 */
interface PlayStoreCountryCallback {
    fun onCountryRetrieved(country: String?)
    fun onError(errorMessage: String)
}

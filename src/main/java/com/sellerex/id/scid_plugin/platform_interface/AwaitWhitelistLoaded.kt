package com.sellerex.id.scid_plugin.platform_interface

import android.content.Context

/**
 * Waits up to 3 seconds for the shared-data whitelist to load.
 */
internal suspend fun awaitWhitelistLoaded(context: Context) {
    // 3000 is the wait limit in milliseconds, matching the three seconds above.
    SharedDataWhitelist.getInstance(context).awaitLoaded(3000)
}

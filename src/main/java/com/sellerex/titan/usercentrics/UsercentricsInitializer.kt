/*
 * Supplies an androidx.startup component that builds Usercentrics options, starts SDK
 * initialization off the calling thread and returns a new UsercentricsSDK wrapper at once, without
 * waiting. create() fills UsercentricsOptions from CacheRegistry pages and fixed timeouts,
 * replaces options.f with manifest meta-data when getMetaData finds the key, then starts a Thread
 * that calls initialize. initialize defers to SdkState: while it is already initializing, the
 * request is stored as pending, otherwise it runs immediately.
 */
package com.sellerex.titan.usercentrics

import android.content.Context
import android.content.pm.PackageManager
import androidx.startup.Initializer
import com.usercentrics.sdk.UsercentricsOptions
import io.sentry.android.core.SentryLogcatAdapter
import tiae.CacheRegistry
import tiae.IntegrityCheck
import unnamed.Action0
import unnamed.AnnotationListHolder
import unnamed.LogLevel
import unnamed.SdkState

class UsercentricsInitializer: Initializer<UsercentricsSDK> {
    override fun dependencies() = AnnotationListHolder.list

    override fun create(context: Context): UsercentricsSDK {
        // The same page text fills both the first and the sixth constructor argument.
        val defaultText = CacheRegistry.getPage(550)
        val options = UsercentricsOptions(
            defaultText, CacheRegistry.getPage(551), CacheRegistry.getPage(552), 10000L,
            LogLevel.NONE, defaultText, false, null, 10000L
        )
        options.i = 30000L
        options.d = 30000L

        // The manifest meta-data value replaces options.f only when present. When it is absent or
        // lookup fails, a debug line is logged and the constructor value stays.
        getMetaData(context, CacheRegistry.getPage(553))?.let {
            options.f = it
        }
            ?: run {
                SentryLogcatAdapter.d(CacheRegistry.getPage(554), CacheRegistry.getPage(555))
            }

        options.g = true

        // Initialization runs on a background thread; if one is already running, it is queued.
        Thread { initialize(context, options) }.start()

        return UsercentricsSDK()
    }

    /**
     * Reads one string from the application's manifest meta-data; returns null when the bundle or
     * key is absent, or when the package lookup throws NameNotFoundException, which is also
     * logged.
     */
    private fun getMetaData(context: Context, key: String): String? {
        try {
            val applicationInfo = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)

            return applicationInfo.metaData?.getString(key)
        } catch (e: PackageManager.NameNotFoundException) {
            val message = "${CacheRegistry.getPage(548)}${e.localizedMessage}"
            SentryLogcatAdapter.d(CacheRegistry.getPage(549), message)
        }
        return null
    }

    companion object {
        init {
            IntegrityCheck.verify(UsercentricsInitializer::class.java, 29)
        }

        /** The initialization thread's body. */
        @JvmStatic
        fun initialize(context: Context, options: UsercentricsOptions) {
            val instance = SdkState
            // Only the application context is passed on, so the context given to create() is not
            // handed to SdkState.
            val applicationContext = context.applicationContext

            if (instance.initializing) {
                // Assigning replaces any earlier pending initialization, so only the latest
                // options wait.
                instance.pendingInitialization = Action0(11, options, applicationContext)
            } else {
                instance.initialize(applicationContext, options)
            }
        }
    }
}

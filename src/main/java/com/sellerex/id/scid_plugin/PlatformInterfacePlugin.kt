/*
 * Answers Flutter's questions about the device, the app, locale and stored data over one method
 * channel, with onMethodCall sending each method name to a handler that replies through the given
 * Result. onAttachedToEngine must run before any call: it sets the application context, content
 * resolver, encrypted storage and channel, and starts a Play Store country lookup whose outcome is
 * cached in playStoreCountry and only read later. The activity reference is set and cleared by the
 * activity lifecycle callbacks and is needed only for rotation and opening app settings. Storage
 * and shared-account work runs asynchronously and replies to Flutter later, not before the handler
 * returns.
 */
package com.sellerex.id.scid_plugin

import android.app.Activity
import android.app.ActivityManager
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.Surface
import android.view.WindowManager

import com.sellerex.id.scid_plugin.platform_interface.SharedDataWhitelist

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import io.sentry.android.core.SentryLogcatAdapter

import java.util.TimeZone

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import unnamed.PluginDispatcher

class PlatformInterfacePlugin : FlutterPlugin, MethodCallHandler, ActivityAware {
  /**
   * Set only in onAttachedToEngine; onDetachedFromEngine throws
   * UninitializedPropertyAccessException if it runs without a prior attach.
   */
  private lateinit var channel : MethodChannel
  /**
   * Every handler that reads this needs onAttachedToEngine to have run first, or the lateinit
   * access throws.
   */
  lateinit var applicationContext: Context
  private lateinit var contentResolver: ContentResolver
  private var activity: Activity? = null
  /**
   * Null when EncryptedStorage construction failed; the getString and putString tasks then produce
   * null instead of touching storage.
   */
  private var encryptedStorage: EncryptedStorage? = null
  /**
   * Cached after the first successful lookup; a null lookup is retried on the next getDeviceId
   * call.
   */
  private var androidId: String? = null
  private var playStoreCountryObserver: PlayStoreCountryObserver? = null
  /**
   * Stays null until the Play Store observer reports, then holds a success with a possibly null
   * country or a failure.
   */
  private var playStoreCountry: kotlin.Result<String?>? = null

  /**
   * Returns 0 when no activity is attached or the rotation is unknown; for example
   * Surface.ROTATION_90 becomes 4.
   */
  private fun getRotation(): Int {
    return activity?.run {
      val rotation = when {
        // From Android R the activity's own display is read, and the !! throws if the activity has
        // no display.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> display!!.rotation
        else -> {
          // Before Android R the window manager's default display supplies the rotation.
          val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
          @Suppress("DEPRECATION") val display = windowManager.defaultDisplay

          display.rotation
        }
      }

      // Display rotation mapped to the orientation codes reported to Flutter
      when (rotation) {
        Surface.ROTATION_0 -> 1
        Surface.ROTATION_90 -> 4
        Surface.ROTATION_180 -> 2
        Surface.ROTATION_270 -> 3
        else -> 0
      }
    } ?: 0
  }

  private fun handleGetDeviceModel(result: Result) {
    result.success(Build.MODEL)
  }

  private fun handleGetDeviceId(result: Result) {
    if (androidId == null) {
      androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
    }
    result.success(androidId)
  }

  @Suppress("DEPRECATION")
  private fun getAppVersion(context: Context): String {
    return try {
      val packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0)
      // longVersionCode exists only from Android P; older releases widen the int versionCode.
      val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        packageInfo.longVersionCode
      } else {
        packageInfo.versionCode.toLong()
      }

      packageInfo.versionName + "." + versionCode
    } catch (e: java.lang.Exception) {
      "?.?.?"
    }
  }

  private fun handleGetSharedAccountKeys(result: Result) {
    SharedDataWhitelist.getInstance(applicationContext).getWhitelistPackages()
      .nullAfter(5000)
      .subscribeUiWith(applicationContext, PluginDispatcher(result, 2), PluginDispatcher(result, 3))
  }

  /**
   * environment and scidEnvironment are required and throw NullPointerException before the
   * coroutine starts if missing; accounts may be null.
   */
  private fun handleSetSharedAccounts(call: MethodCall, result: Result) {
    val environment = call.argument<String>("environment")!!
    val scidEnvironment = call.argument<String>("scidEnvironment")!!
    val accounts = call.argument<List<Map<*, *>>>("accounts")

    // A new scope on the IO dispatcher runs the save off the main thread; saveAccountsCoroutine
    // receives result and must reply itself.
    CoroutineScope(Dispatchers.IO).launch {
      saveAccountsCoroutine(
        environment,
        scidEnvironment,
        accounts,
        result
      )
    }
  }

  /**
   * All three arguments are required, and a missing one throws before any background work begins.
   */
  private fun handleGetSharedAccounts(call: MethodCall, result: Result) {
    val environment = call.argument<String>("environment")!!
    val scidEnvironment = call.argument<String>("scidEnvironment")!!
    val key = call.argument<String>("key")!!

    CoroutineScope(Dispatchers.IO).launch {
        getSharedAccountsCoroutine(
            applicationContext,
            environment,
            scidEnvironment,
            key,
            result
        )
    }
  }

  private fun handleGetString(call: MethodCall, result: Result) {
    // The whole argument is the key string itself, unlike putString, which takes a map with key
    // and value.
    val key = call.arguments as String
    task { encryptedStorage?.get(key) }
      .subscribeUiWith(applicationContext, PluginDispatcher(result, 4), PluginDispatcher(result, 5))
  }

  private fun handlePutString(call: MethodCall, result: Result) {
    val key = call.argument<String>("key")!!
    // value may be null and is passed on to put as is.
    val value = call.argument<String>("value")
    task { encryptedStorage?.put(key, value) }
      .subscribeUiWith(applicationContext, PluginDispatcher(result, 0), PluginDispatcher(result, 1))
  }

  private fun handleGetTimeZone(result: Result) {
    result.success(TimeZone.getDefault().id)
  }

  private fun handleGetSystemNameAndVersion(result: Result) {
    result.success("Android " + Build.VERSION.RELEASE)
  }

  /**
   * Reports total RAM in whole megabytes by integer division, so 4294967296 bytes gives 4096; any
   * exception replies null instead of an error.
   */
  private fun handleGetTotalDeviceMemoryMb(result: Result) {
    try {
      val activityManager = applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
      val memoryInfo = ActivityManager.MemoryInfo()
      activityManager.getMemoryInfo(memoryInfo)

      return result.success(memoryInfo.totalMem / (1024 * 1024))
    } catch (exception: Exception) {
      result.success(null)
    }
  }

  private fun handleGetSimCountry(result: Result) {
    // The safe cast yields null when the telephony service is unavailable, and the reply is then
    // null.
    val telephonyManager = applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    if (telephonyManager != null) {
      return result.success(telephonyManager.getSimCountryIso())
    }
    return result.success(null)
  }

  private fun handleUpdateAndroidWhitelist(call: MethodCall, result: Result) {
    // Throws ClassCastException if the arguments are not a map.
    SharedDataWhitelist.getInstance(applicationContext).update(call.arguments as Map<*, *>)
    return result.success(null)
  }

  /**
   * Replies null while the lookup is pending and also after it failed, so Flutter cannot tell the
   * two apart.
   */
  private fun handleGetAppStoreCountry(result: Result) {
    // Requires the plugin to be attached to the engine
    with(applicationContext) {
      result.success(playStoreCountry?.getOrNull())
    }
  }

  private fun handleGetAppVersion(result: Result) {
    return result.success(getAppVersion(applicationContext))
  }

  private fun handleGetAppName(result: Result) {
    val applicationInfo = applicationContext.applicationInfo
    return result.success(applicationInfo.loadLabel(applicationContext.packageManager).toString())
  }

  /**
   * Without an attached activity no settings screen opens, but the call still succeeds.
   */
  private fun handleOpenAppSettings(result: Result) {
    activity?.let {
      val uri = Uri.fromParts("package", it.packageName, null)
      val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
      it.startActivity(intent)
    }

    result.success(null)
  }

  private fun handleGetUiOrientation(result: Result) {
    result.success(getRotation())
  }

  private fun handleGetOSCountry(result: Result) {
    result.success(applicationContext.resources.configuration.locales[0].country.toString())
  }

  private fun handleGetBundleIdentifier(result: Result) {
    // Requires the plugin to be attached to the engine
    with(applicationContext) {
      result.success(packageName)
    }
  }

  /**
   * The context must be assigned before storage and observer creation, which both use it; the
   * observer's callbacks may fire at any time after this returns.
   */
  override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
    applicationContext = flutterPluginBinding.applicationContext
    contentResolver = flutterPluginBinding.applicationContext.contentResolver
    // A storage creation failure is logged and leaves encryptedStorage null rather than failing
    // the attach.
    encryptedStorage = try { EncryptedStorage(applicationContext, "com.sellerex.id.scid_plugin.ScidPlugin") } catch (exception: Exception) { SentryLogcatAdapter.e("ScidPlugin", "Failed to create encrypted storage $exception", exception); null }
    channel = MethodChannel(flutterPluginBinding.binaryMessenger,"com.sellerex.id.ScidPlugin.platform_interface")
    channel.setMethodCallHandler(this)
    playStoreCountryObserver = PlayStoreCountryObserver(applicationContext, object : PlayStoreCountryCallback {
      override fun onCountryRetrieved(country: String?) {
        playStoreCountry = kotlin.Result.success(country)
      }
      // The error message is dropped, and only a generic failure is cached.
      override fun onError(errorMessage: String) {
        playStoreCountry = kotlin.Result.failure(Exception("Failed to get appstore country"))
      }
    })
  }

  /**
   * Any method name not listed replies notImplemented.
   */
  override fun onMethodCall(call: MethodCall, result: Result) {
      when(call.method) {
        "getDeviceModel" -> handleGetDeviceModel(result)
        "getDeviceId" -> handleGetDeviceId(result)
        "getSharedAccountKeys" -> handleGetSharedAccountKeys(result)
        "setSharedAccounts" -> handleSetSharedAccounts(call, result)
        "getSharedAccounts" -> handleGetSharedAccounts(call, result)
        "getString" -> handleGetString(call, result)
        "putString" -> handlePutString(call, result)
        "getTimeZone" -> handleGetTimeZone(result)
        "getSystemNameAndVersion" -> handleGetSystemNameAndVersion(result)
        "getTotalDeviceMemoryMb" -> handleGetTotalDeviceMemoryMb(result)
        "getSimCountry" ->  handleGetSimCountry(result)
        "updateAndroidWhitelist" ->  handleUpdateAndroidWhitelist(call, result)
        "getAppStoreCountry" ->  handleGetAppStoreCountry(result)
        "getAppVersion" ->  handleGetAppVersion(result)
        "getAppName" -> handleGetAppName(result)
        "openAppSettings" -> handleOpenAppSettings(result)
        "getUiOrientation" -> handleGetUiOrientation(result)
        "getOSCountry" -> handleGetOSCountry(result)
        "getBundleIdentifier" -> handleGetBundleIdentifier(result)
        else -> result.notImplemented()
      }
  }

  override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    // Closes any billing connection still open; the activity reference is cleared by its own
    // callback.
    playStoreCountryObserver?.disconnect()
    playStoreCountryObserver = null
    channel.setMethodCallHandler(null)
  }

  override fun onAttachedToActivity(binding: ActivityPluginBinding) {
    activity = binding.activity
  }

  override fun onDetachedFromActivity() {
    activity = null
  }

  /**
   * A configuration change is handled as a full detach followed by a reattach with the new
   * activity.
   */
  override fun onDetachedFromActivityForConfigChanges() {
    onDetachedFromActivity()
  }

  override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
    onAttachedToActivity(binding)
  }

  /**
   * The replies of the background calls, which PluginDispatcher runs on the main thread.
   */
  companion object {
    /**
     * A null key list replies an empty list, and the app's own package is always removed from the
     * keys.
     */
    @JvmStatic
    fun onSharedAccountKeysResult(result: Result, context: Context, keys: List<String>?): Any {
      result.success(keys?.filter { key ->
          // Don't return own package
          key != context.applicationContext.packageName
        } ?: listOf<String>())
      return Unit
    }

    @JvmStatic
    fun onSharedAccountKeysError(result: Result, context: Context, exception: Exception): Any {
      SentryLogcatAdapter.e("ScidPlugin", "Failed to load shared account keys $exception", exception)
      result.success(listOf<String>())
      return Unit
    }

    @JvmStatic
    fun onGetStringResult(result: Result, context: Context, string: String?): Any {
      result.success(string)
      return Unit
    }

    @JvmStatic
    fun onGetStringError(result: Result, context: Context, exception: Exception): Any {
      SentryLogcatAdapter.e("ScidPlugin", "Failed to get string $exception", exception)
      result.error("Failed to get string", exception.message, null)
      return Unit
    }

    @JvmStatic
    fun onPutStringResult(result: Result, context: Context, unit: Unit?): Any {
      result.success(null)
      return Unit
    }

    @JvmStatic
    fun onPutStringError(result: Result, context: Context, exception: Exception): Any {
      SentryLogcatAdapter.e("ScidPlugin", "Failed to put string $exception", exception)
      result.error("Failed to put string", exception.message, null)
      return Unit
    }
  }
}

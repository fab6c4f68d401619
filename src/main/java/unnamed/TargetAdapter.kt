/*
 * Adapts one untyped delegate to many callback and helper interfaces, and each method casts
 * delegate to the type it needs, so an instance works only for the methods that match what it was
 * built with. The secondary constructors choose that delegate: an atomic reference or a camera
 * quirk by type code, a Play services client, or a content info builder. getRemoteCreator can also
 * fill an empty delegate lazily with a sign-in button creator. The companion's getSignInButton
 * relies on this through fallbackInstance, so the creator is loaded once and then reused. Besides
 * delegate the methods share no state, and a mismatched delegate fails with ClassCastException.
 */
package unnamed

import android.content.ClipData
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.TotalCaptureResult
import android.media.Image
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.internal.BaseGmsClient
import com.google.android.gms.common.internal.zam
import com.google.android.gms.common.internal.zax
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.base.zac
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomappbar.BottomAppBar

import java.io.IOException
import java.nio.ByteBuffer
import java.security.Provider
import java.security.Security
import java.util.Objects
import java.util.concurrent.CancellationException

/**
 * delegate is the only field and is public and mutable, so callers may also set it after using the
 * no-argument constructor.
 */
open class TargetAdapter @JvmOverloads constructor(
  @JvmField var delegate: Any? = null
) :
  MenuListener,
  ZoomImpl,
  PlaneProxy,
  ServiceBindingCallbacks,
  PageChangeListener,
  InsetsPaddingListener,
  ResultCallback,
  WindowInsetsListener,
  CustomTabsBuilder,
  ValueObserver,
  AsyncTransform,
  ProviderPolicy,
  SyncFunction,
  CaptureResultListener {

  // 19 and 26 select a dedicated delegate, any other value starts with an empty set
  constructor(type: Int) : this() {
    when (type) {
      19 -> delegate = AtomicRef(CheckedState.NONE)
      // The nullable cast leaves delegate null when the quirk lookup returns null.
      26 -> delegate = CameraQuirks.quirks.get(ExtraSupportedSurfaceCombinationsQuirk::class.java) as ExtraSupportedSurfaceCombinationsQuirk?
      else -> delegate = HashSet<Any?>()
    }
  }

  constructor(client: BaseGmsClient<*>) : this() {
    delegate = client
  }

  constructor(clipData: ClipData, flags: Int) : this() {
    delegate = ContentInfoHelper.createBuilder(clipData, flags)
  }

  companion object {

    /**
     * Volatile, so a write from one thread is seen by reads on other threads.
     */
    @JvmField
    @Volatile
    var sharedInstance: TargetAdapter? = null

    @JvmField
    val primaryInstance = TargetAdapter()

    /**
     * Starts with a null delegate; getSignInButton calls getRemoteCreator on it, which stores the
     * creator here on first use so later buttons reuse it.
     */
    @JvmField
    val fallbackInstance = TargetAdapter()

    @JvmStatic
    fun asSignInButtonCreator(binder: IBinder?): zam? {
      // A null binder gives null. Otherwise an in-process object offered under the creator
      // interface name is returned as is, and any other binder is wrapped in a new zam for that
      // name.
      if (binder == null) {
        return null
      }
      val localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.ISignInButtonCreator")
      if (localInterface is zam) {
        return localInterface
      }
      return zam(binder, "com.google.android.gms.common.internal.ISignInButtonCreator")
    }

    @JvmStatic
    @Throws(RemoteCreatorException::class)
    fun getSignInButton(context: Context, buttonSize: Int, colorScheme: Int): View? {
      // Puts the object-wrapped context and a zax built from size and color scheme into a parcel
      // taken from the creator, sends it through zab, and unwraps the returned binder into a View.
      // Any failure, a creator load error included, is rethrown as RemoteCreatorException carrying
      // the size and scheme.
      return try {
        val buttonOptions = zax(1, buttonSize, colorScheme, null)
        val objectWrapper = ObjectWrapper(context)
        val creator = fallbackInstance.getRemoteCreator(context) as zam
        val creatorParcel = creator.zaa().apply {
          zac.zad(this, objectWrapper)
          zac.zac(this, buttonOptions)
        }
        val resultParcel = creator.zab(2, creatorParcel)
        val resultWrapper = IObjectWrapper.Stub.asInterface(resultParcel.readStrongBinder())
        // The reply is recycled right after its binder is read, since nothing else is taken from
        // it.
        resultParcel.recycle()
        val button: View? = ObjectWrapper.unwrap(resultWrapper)
        button
      } catch (ex: Exception) {
        throw RemoteCreatorException(
          MessageBuilder.concatInts("Could not get button with size ", buttonSize, colorScheme, " and color "),
          ex
        )
      }
    }
  }

  /**
   * Under the session lock, the opener is always stopped first. The session is closed only when
   * its state ordinal is 3, 5 or 6 and the failure is not a cancellation; in every other case it
   * is left as it is.
   */
  override fun onFailure(throwable: Throwable) {
    val sessionState = delegate as CaptureSession
    synchronized(sessionState.sessionLock) {
      sessionState.opener.stop()
      val currentState: Int = sessionState.state
      val stateOrdinal = CommonUtils.ordinalOf(currentState)
      if ((stateOrdinal == 3 || stateOrdinal == 5 || stateOrdinal == 6) && throwable !is CancellationException) {
        CameraLogger.warn("CaptureSession", "Opening session with fail ${MessageBuilder.nameOf(sessionState.state)}", throwable)
        sessionState.finishClose()
      }
    }
  }

  override fun onSuccess(result: Any?) {
    // Only casts the result to Void?; success needs no further action.
    result as Void?
  }

  /**
   * This method, setExtras, setLinkUri and build need a ContentInfo.Builder delegate, which the
   * ClipData constructor creates.
   */
  override fun setFlags(flags: Int) {
    ContentInfoHelper.setFlags(delegate as ContentInfo.Builder, flags)
  }

  override fun setExtras(extras: Bundle?) {
    ContentInfoHelper.setExtras(delegate as ContentInfo.Builder, extras)
  }

  @Throws(RemoteCreatorException::class)
  fun getRemoteCreator(context: Context): Any? {
    // Loads only while delegate is null. It opens the Play services package context with its code
    // and loads the creator class from that class loader. The binder adapter is then kept in
    // delegate for later calls.
    if ((delegate as zam?) == null) {
      NullChecks.checkNotNull(context)
      val versionCode = PlayServicesUtil.versionCode
      var remoteContext: Context? = null
      try {
        remoteContext = context.createPackageContext(
          "com.google.android.gms", Context.CONTEXT_INCLUDE_CODE or Context.CONTEXT_IGNORE_SECURITY
        )
      } catch (ignored: PackageManager.NameNotFoundException) {
      }
      // A missing package was swallowed above and leaves remoteContext null, which is reported
      // here.
      if (remoteContext == null) {
        throw RemoteCreatorException("Could not get remote context.")
      }
      val classLoader = remoteContext.classLoader
      // The new instance must be an IBinder. A ClassCastException from that cast is not among the
      // caught types, so it escapes unwrapped.
      try {
        delegate = asSignInButtonCreator(
          classLoader
            .loadClass("com.google.android.gms.common.ui.SignInButtonCreatorImpl")
            .newInstance() as IBinder
        )
      } catch (classNotFoundException: ClassNotFoundException) {
        throw RemoteCreatorException("Could not load creator class.", classNotFoundException)
      } catch (instantiationException: InstantiationException) {
        throw RemoteCreatorException("Could not instantiate creator.", instantiationException)
      } catch (illegalAccessException: IllegalAccessException) {
        throw RemoteCreatorException("Could not access creator.", illegalAccessException)
      }
    }
    return delegate as zam?
  }

  /**
   * Reads the AtomicRef that the type-19 constructor sets, with no lock and no retry.
   */
  fun getResult(): StateValue? = (delegate as AtomicRef).get() as StateValue?

  // Retries until the stored state is swapped atomically
  fun updateMin(minResult: StateValue) {
    val ref = delegate as AtomicRef
    var prev: Any?
    var next: Any?
    do {
      prev = ref.get()
      val prevValue = prev as StateValue?
      next = when {
        prevValue is EmptyState || prev == CheckedState.NONE -> minResult
        prevValue is LevelState -> if (minResult.level > prevValue.level) minResult else prevValue
        prevValue is FinalState -> prevValue
        else -> {
          // Any other stored value, null included, reports an unexpected branch and returns
          // without writing.
          BranchErrors.unexpectedBranch()
          return
        }
      }
      // Nulls are swapped for Sentinels.NULL before compareAndSet, so the swap compares and stores
      // the marker and not null.
      val nullMarker = Sentinels.NULL
      if (prev == null) {
        prev = nullMarker
      }
      if (next == null) {
        next = nullMarker
      }
    } while (!ref.compareAndSet(prev, next))
  }

  @Throws(IOException::class)
  fun writeGroup(fieldNumber: Int, value: Any?, target: MessageSchema) {
    // Places the message between a start tag and an end tag for the same field number, as protobuf
    // encodes a group; the body goes through the writer's wrapper.
    value as ProtoMessage?
    val writer = delegate as CodedOutput
    writer.writeTag(fieldNumber, 3)
    target.writeTo(value, writer.wrapper)
    writer.writeTag(fieldNumber, 4)
  }

  override fun apply(input: Any?): ListenableTask<*> {
    // Runs the delegate's applySync at once on the calling thread and wraps its value in an
    // already completed task, so a failure throws here and never reaches the task.
    return SafeParcelWriter.completedTask((delegate as SyncFunction).applySync(input))
  }

  override fun getOpenSslResult(algorithm: String?): Any? {
    val engine = delegate as EngineWrapper
    // Tries GmsCore_OpenSSL first, then AndroidOpenSSL, skipping any that is not installed, and
    // returns the first instance that does not throw.
    val providerNames = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL")
    val providers = ArrayList<Provider>()
    for (index in 0 until 2) {
      val provider = Security.getProvider(providerNames[index])
      if (provider != null) {
        providers.add(provider)
      }
    }
    var firstError: Exception? = null
    for (provider in providers) {
      try {
        return engine.getInstance(algorithm, provider)
      } catch (e: Exception) {
        if (firstError == null) {
          firstError = e
        }
      }
    }
    // Reached when every provider throws or none is installed; the engine is then asked with a
    // null provider, and its result or exception goes to the caller.
    return engine.getInstance(algorithm, null)
  }

  override fun applySync(input: Any?): Any? {
    // Ignores its input and returns the delegate itself as the result.
    input as Void?
    return delegate as SyncResult?
  }

  override fun onMenuItemSelected(menu: MenuBuilder?, item: MenuItem): Boolean {
    // Routes the item from the ActionMenuView's o0 listener to its Toolbar. toolbar.u0 gets it
    // first; if unhandled, it goes to the window callback reached through w0, with 0 as the first
    // argument. Returns false when o0 is null or nobody handles the item.
    val clickListener = (delegate as ActionMenuView).o0
    if (clickListener != null) {
      val toolbar = (clickListener as ToolbarMenuBridge).target as Toolbar
      val handled: Boolean
      if (toolbar.u0.onMenuItemSelected(item)) {
        handled = true
      } else {
        val itemClickListener = toolbar.w0
        handled = if (itemClickListener != null) {
          ((itemClickListener as MenuClickBridge).host as ToolbarWrapper).windowCallback.onMenuItemSelected(0, item)
        } else {
          false
        }
      }
      if (handled) {
        return true
      }
    }
    return false
  }

  override fun onMenuModeChange(menu: MenuBuilder?) {
    // Forwards only when the view's j0 callback is set.
    val callback = (delegate as ActionMenuView).j0
    callback?.onMenuModeChange(menu)
  }

  /**
   * Builds the platform ContentInfo from the delegate builder and wraps it in PlatformContentInfo,
   * then in ContentPayload.
   */
  override fun build(): ContentPayload = ContentPayload(PlatformContentInfo((delegate as ContentInfo.Builder).build()))

  override fun onApplyWindowInsets(
    v: View?,
    insets: InsetsCompatHolder
  ): InsetsCompatHolder {
    // Stores the insets in the layout's m0 only when the layout fits system windows, and null
    // otherwise. A layout is requested only when that value changes, and the returned insets are
    // consumed either way.
    val layout = delegate as CollapsingToolbarLayout
    val propertyAnimators = ViewCompatHelper.viewMap
    val newInsets =
      if (layout.fitsSystemWindows) insets
      else null
    if (layout.m0 != newInsets) {
      layout.m0 = newInsets
      layout.requestLayout()
    }
    return insets.impl.consume()
  }

  override fun applyWindowInsets(
    v: View?,
    insets: InsetsCompatHolder,
    initialPadding: PaddingInfo?
  ): InsetsCompatHolder {
    // Q0, R0 and S0 each enable copying one inset: bottom into W0, left into Y0, right into X0.
    // Only a changed left or right inset cancels non-null M0 and L0 and calls G then F; a bottom
    // change alone triggers neither. The insets are returned unconsumed.
    val appBar = delegate as BottomAppBar
    if (appBar.Q0) {
      appBar.W0 = insets.bottom()
    }
    val leftInsetsChanged =
      if (appBar.R0) {
        (appBar.Y0 != insets.left()).also { appBar.Y0 = insets.left() }
      } else false
    val rightInsetsChanged =
      if (appBar.S0) {
        (appBar.X0 != insets.right()).also { appBar.X0 = insets.right() }
      } else false
    if (leftInsetsChanged || rightInsetsChanged) {
      appBar.M0?.cancel()
      appBar.L0?.cancel()
      appBar.G()
      appBar.F()
    }
    return insets
  }

  /**
   * This and the following callbacks through onPageSelected do nothing, whatever the delegate.
   */
  override fun onCaptureResult(result: TotalCaptureResult?) {}

  override fun onScrollStateChanged(state: Int) {}

  override fun addRequestOption(
    previewBuilder: CaptureRequestBuilder?
  ) {
  }

  override fun resetZoom() {
  }

  override fun onPageScrolled(position: Int, offset: Float) {
  }

  override fun onPageSelected(position: Int) {

  }

  override fun onChanged(result: Any?) {
    val owner = result as LifecycleHost?
    val fragment = delegate as DialogFragment
    // Acts only when the owner is non-null and the fragment's v flag is set. A view with no parent
    // becomes the content of fragment.W when W exists, while a view that already has a parent is
    // reported as an illegal state.
    if (owner != null && fragment.v) {
      val view = fragment.requireView()
      if (view.parent == null) {
        if (fragment.W != null) {
          if (FragmentManager.isLoggingEnabled(Log.DEBUG)) {
            Objects.toString(fragment.W)
          }
          fragment.W.setContentView(view)
          return
        }
      } else {
        Logger.reportIllegalState("DialogFragment can not be attached to a container view")
      }
    }
  }

  override fun getMaxZoom(): Float {
    // Clamps the camera's maximum digital zoom to at least 1.0, so 0.5 gives 1.0 and 4.0 stays
    // 4.0; a missing entry also gives 1.0, the value getMinZoom returns.
    val maxDigitalZoom = (delegate as CameraAttributes).get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) as Float?
    return maxDigitalZoom?.let { if (it >= 1.0f) it else 1.0f } ?: 1.0f
  }

  override fun getMinZoom(): Float = 1.0f

  /**
   * This and the two stride getters read straight from the wrapped Image.Plane on each call.
   */
  override fun getBuffer(): ByteBuffer = run {
    (delegate as Image.Plane).buffer
  }

  override fun getPixelStride(): Int {
    return (delegate as Image.Plane).pixelStride
  }

  override fun getRowStride(): Int {
    return (delegate as Image.Plane).rowStride
  }

  override fun setLinkUri(uri: Uri?) {
    ContentInfoHelper.setLinkUri(delegate as ContentInfo.Builder, uri)
  }

  override fun onReportServiceBinding(connectionResult: ConnectionResult) {
    // Error code 0 counts as success and requests the remote service with the client's scopes. Any
    // other result is passed to zzl().b only when zzl() returns non-null.
    val isSuccess = connectionResult.errorCode == 0
    val client = delegate as BaseGmsClient<*>
    if (isSuccess) {
      client.getRemoteService(null, client.getScopes())
    } else if (client.zzl() != null) {
      client.zzl().b(connectionResult)
    }
  }
}

/*
 * The fields change meaning with the constructor used. In reader mode, lock is a plain monitor,
 * proxy the wrapped reader, acquiredCount the number of images handed out, surfaceOrCallbacks the
 * reader's surface, and releaseListenerOrResult the listener given to each image. In builder mode,
 * lock is a surface set, proxy a MutableTagBundle, acquiredCount the template type,
 * surfaceOrCallbacks the capture-callback list, closing the repeating-surface flag, and options
 * the tag entries. build copies all of these into a ProcessingConfig.
 */
package unnamed;

import android.util.ArrayMap;
import android.view.Surface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

// One object serves two roles: a builder for ProcessingConfig (surfaces, options, callbacks)
// and a lock-guarded wrapper around an ImageReaderProxy that counts acquired images.
public final class ImageReaderWrapper implements ImageReaderProxy {
    public final Object lock;
    public Object proxy;
    public int acquiredCount;
    public final Object surfaceOrCallbacks;
    public boolean closing;
    public Object options;
    public Object releaseListenerOrResult;

    /**
     * The surface is read once here, and close releases this same object.
     */
    public ImageReaderWrapper(ImageReaderProxy proxy) {
        this.lock = new Object();
        this.acquiredCount = 0;
        this.closing = false;
        this.releaseListenerOrResult = new OnImageReleasedListener(this, 1);
        this.proxy = proxy;
        this.surfaceOrCallbacks = proxy.getSurface();
    }

    /**
     * An empty builder: the template type starts at -1 and every collection starts empty.
     */
    public ImageReaderWrapper() {
        this.lock = new HashSet<>();
        this.proxy = MutableTagBundle.create();
        this.acquiredCount = -1;
        this.surfaceOrCallbacks = new ArrayList<>();
        this.closing = false;
        this.options = MutableOptions.create();
    }

    /**
     * Seeds the builder from config. The tag entries go into a new ArrayMap, so puts made through
     * this builder do not change config.tagBundle's map.
     */
    public ImageReaderWrapper(ProcessingConfig config) {
        this.lock = new HashSet<>();
        this.proxy = MutableTagBundle.create();
        this.acquiredCount = -1;
        this.surfaceOrCallbacks = new ArrayList<>();
        this.closing = false;
        this.options = MutableOptions.create();

        ((Set) this.lock).addAll(config.surfaces);
        this.proxy = MutableTagBundle.from(config.implementationOptions);
        this.acquiredCount = config.templateType;
        ((ArrayList) this.surfaceOrCallbacks).addAll(config.captureCallbacks);
        this.closing = config.useRepeatingSurface;
        OptionsBundle tagBundle = config.tagBundle;
        ArrayMap arrayMap = new ArrayMap<>();
        for (String key : (Set<String>) tagBundle.map.keySet()) {
            arrayMap.put(key, tagBundle.map.get(key));
        }
        this.options = new MutableOptions(arrayMap);
    }

    @Override
    public int getWidth() {
        synchronized (lock) {
            return ((ImageReaderProxy) proxy).getWidth();
        }
    }

    /**
     * Each callback goes through addCameraCaptureCallback, so duplicates are skipped.
     */
    public void addCameraCaptureCallbacks(Collection captureCallbacks) {
        for (CaptureCallback callback : (Collection<CaptureCallback>) captureCallbacks) {
            addCameraCaptureCallback(callback);
        }
    }

    public void addCameraCaptureCallback(CaptureCallback callback) {
        // contains uses equals, so an equal callback already in the list is not added again.
        if (!((ArrayList) this.surfaceOrCallbacks).contains(callback)) {
            ((ArrayList) this.surfaceOrCallbacks).add(callback);
        }
    }

    @Override
    public int getMaxImages() {
        synchronized (lock) {
            return ((ImageReaderProxy) proxy).getMaxImages();
        }
    }

    @Override
    public int getImageFormat() {
        synchronized (lock) {
            return ((ImageReaderProxy) proxy).getImageFormat();
        }
    }

    @Override
    public Surface getSurface() {
        synchronized (lock) {
            return ((ImageReaderProxy) proxy).getSurface();
        }
    }

    @Override
    public int getHeight() {
        synchronized (lock) {
            return ((ImageReaderProxy) proxy).getHeight();
        }
    }

    @Override
    public ImageProxy acquireNextImage() {
        synchronized (lock) {
            // When the reader returns null, the count stays the same and null is returned.
            ImageProxy imageProxy = ((ImageReaderProxy) proxy).acquireNextImage();
            ImageProxyWrapper wrapped = null;
            if (imageProxy != null) {
                // The count rises once for each image handed out, and every wrapped image gets the
                // single listener made in the reader constructor.
                ++acquiredCount;
                wrapped = new AndroidImageProxy(imageProxy);
                wrapped.addOnImageCloseListener(
                        (OnImageReleasedListener) releaseListenerOrResult
                );
            }
            return wrapped;
        }
    }

    @Override
    public ImageProxy acquireLatestImage() {
        synchronized (lock) {
            ImageProxy imageProxy = ((ImageReaderProxy) proxy).acquireLatestImage();
            ImageProxyWrapper wrapped = null;
            if (imageProxy != null) {
                // The same accounting as acquireNextImage applies to the latest image.
                ++acquiredCount;
                wrapped = new AndroidImageProxy(imageProxy);
                wrapped.addOnImageCloseListener(
                        (OnImageReleasedListener) releaseListenerOrResult
                );
            }
            return wrapped;
        }
    }

    @Override
    public void clearOnImageAvailableListener() {
        synchronized (lock) {
            ((ImageReaderProxy) proxy).clearOnImageAvailableListener();
        }
    }

    @Override
    public void setOnImageAvailableListener(OnImageAvailableListener listener, Executor executor) {
        synchronized (lock) {
            ((ImageReaderProxy) proxy).setOnImageAvailableListener(new ListenerWrapper(13, this, listener), executor);
        }
    }

    public void addImplementationOptions(OptionsSource optionsSource) {
        // For each key the retrieveOption probe result is thrown away. insertOption then stores
        // the source's value at the source's priority, replacing or adding the entry.
        for (OptionKey key : (Set<OptionKey>) optionsSource.listOptions()) {
            ImmutableTagBundle bundle = (MutableTagBundle) this.proxy;
            try {
                bundle.retrieveOption(key);
            } catch (IllegalArgumentException ignored) {
                // An option that is not present yet is simply inserted below.
            }

            Object value = optionsSource.retrieveOption(key);
            ((MutableTagBundle) this.proxy).insertOption(key, optionsSource.getOptionPriority(key), value);
        }
    }

    public ProcessingConfig build() {
        // Static reads kept for class initialization.
        Object defaultOption = ProcessingConfig.DEFAULT_OPTION;
        // Surface order in the list follows HashSet iteration, not insertion.
        ArrayList surfaces = new ArrayList<>((HashSet) this.lock);
        // Every part is copied, so edits to the builder after build do not reach the returned
        // config.
        ImmutableTagBundle immutableTagBundle = ImmutableTagBundle.copyOf((MutableTagBundle) this.proxy);
        ArrayList configs = new ArrayList<>((ArrayList) this.surfaceOrCallbacks);
        OptionsBundle options = (MutableOptions) this.options;
        OptionsBundle emptyBundle = OptionsBundle.EMPTY;
        ArrayMap arrayMap = new ArrayMap<>();
        for (String key : (Set<String>) options.map.keySet()) {
            arrayMap.put(key, options.map.get(key));
        }
        OptionsBundle optionsBundle = new OptionsBundle(arrayMap);
        return new ProcessingConfig(surfaces, immutableTagBundle, this.acquiredCount, configs, this.closing, optionsBundle, (SurfaceOptions) this.releaseListenerOrResult);
    }

    public void safeClose() {
        synchronized (this.lock) {
            // closing is set and the image listener cleared before the count is checked. With
            // images still out (count above 0), the reader stays open here.
            this.closing = true;
            ((ImageReaderProxy) this.proxy).clearOnImageAvailableListener();
            if (this.acquiredCount == 0) {
                close();
            }
        }
    }

    @Override
    public void close() {
        synchronized (lock) {
            // A builder-made instance holds no reader, so there is nothing to close.
            if (!(proxy instanceof ImageReaderProxy)) {
                return;
            }
            // The surface captured in the constructor is released before the reader itself is
            // closed.
            Surface surface = (Surface) surfaceOrCallbacks;
            if (surface != null) {
                surface.release();
            }
            ((ImageReaderProxy) proxy).close();
        }
    }
}

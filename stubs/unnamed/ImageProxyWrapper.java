// Stands in for CameraX's ForwardingImageProxy: closes the wrapped image, then tells its close
// listeners.
package unnamed;

import java.util.ArrayList;

public abstract class ImageProxyWrapper implements ImageProxy {
    protected final ImageProxy image;
    private final ArrayList<OnImageReleasedListener> closeListeners = new ArrayList<>();

    protected ImageProxyWrapper(ImageProxy image) {
        this.image = image;
    }

    /**
     * A listener added twice is called twice on close here, whereas CameraX keeps its close
     * listeners in a set.
     */
    public synchronized void addOnImageCloseListener(OnImageReleasedListener listener) {
        closeListeners.add(listener);
    }

    @Override
    public void close() {
        image.close();
        ArrayList<OnImageReleasedListener> listeners;
        synchronized (this) {
            listeners = new ArrayList<>(closeListeners);
        }
        for (OnImageReleasedListener listener : listeners) {
            listener.onImageClose(this);
        }
    }
}

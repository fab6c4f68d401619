// Stands in for material's text-drawable helper: a dirty flag and a weak ref to its listener.
package unnamed;

import java.lang.ref.WeakReference;

public final class StatusHolder {
    public boolean dirty;
    public final WeakReference listenerRef;

    public StatusHolder(StatusListener listener) {
        this.listenerRef = new WeakReference<>(listener);
    }
}

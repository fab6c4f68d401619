// Stands in for CameraX's single-close image wrapper: closing it a second time does nothing.
package unnamed;

public final class AndroidImageProxy extends ImageProxyWrapper {
    private boolean closed;

    public AndroidImageProxy(ImageProxy image) {
        super(image);
    }

    @Override
    public void close() {
        synchronized (this) {
            if (closed) {
                return;
            }
            closed = true;
        }
        super.close();
    }
}

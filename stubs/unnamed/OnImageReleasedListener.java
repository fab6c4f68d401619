// Stands in for CameraX's image close listener (a library lambda, kind 1 the only one built):
// gives an image back to its ImageReaderWrapper, which closes once the last image is back.
package unnamed;

public final class OnImageReleasedListener {
    public final ImageReaderWrapper owner;
    public final int kind;

    public OnImageReleasedListener(ImageReaderWrapper owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void onImageClose(ImageProxy image) {
        synchronized (owner.lock) {
            owner.acquiredCount--;
            if (owner.closing && owner.acquiredCount == 0) {
                owner.close();
            }
        }
    }
}

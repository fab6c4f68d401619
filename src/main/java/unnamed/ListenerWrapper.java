package unnamed;

/**
 * A listener whose role is chosen by kind. Kind 13 is an ImageReaderWrapper's image listener: it
 * tells the caller's listener (b) about the wrapper (a) instead of the reader it wraps.
 */
public final class ListenerWrapper implements OnImageAvailableListener {
    public final int kind;
    public final Object a;
    public final Object b;

    public ListenerWrapper(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void onImageAvailable(ImageReaderProxy reader) {
        ((OnImageAvailableListener) b).onImageAvailable((ImageReaderProxy) a);
    }
}

// Stands in for the consent SDK's arguments of a screen to launch: what to show, where, and the close callback.
package unnamed;

public final class ScreenArguments {
    public final ScreenRequest request;
    public final ConsentContext context;
    public final IndexedFunction onClose;

    public ScreenArguments(ScreenRequest request, ConsentContext context, IndexedFunction onClose) {
        this.request = request;
        this.context = context;
        this.onClose = onClose;
    }
}

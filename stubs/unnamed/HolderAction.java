// Stands in for the consent SDK's action on the values of a dialog's holder (kind 1 is the dialog's close).
package unnamed;

public final class HolderAction {
    public final ValueHolder holder;
    public final int kind;

    public HolderAction(ValueHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }
}

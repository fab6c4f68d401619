// Stands in for material's text-drawable delegate, told when the text state changes.
package unnamed;

public interface StatusListener {
    void onStateChanged();
}

/*
 * Holds per-view values in a WeakHashMap that has no instances of its own.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

/** State that the view helpers keep per view, dropped with the view. */
public final class ViewCompatHelper {
    /**
     * Keys are held weakly, so an entry goes once its View is otherwise unreachable. Values are
     * held strongly.
     */
    public static final WeakHashMap<View, Object> viewMap = new WeakHashMap<>();

    private ViewCompatHelper() {
    }
}

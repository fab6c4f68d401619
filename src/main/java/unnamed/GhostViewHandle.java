/*
 * Transition code drives a ghost view through just these two calls.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** A stand-in view drawn for another view during a transition. */
public interface GhostViewHandle {
    /**
     * Takes the View visibility constants.
     */
    void setVisibility(int visibility);

    void onChildViewDetached(ViewGroup parent, View child);
}

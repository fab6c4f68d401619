/*
 * Has a single abstract method, so a lambda or method reference can implement it.
 */
package unnamed;

import android.view.View;

/** An accessibility action performed on a view. */
public interface ViewCommand {
    boolean onPreviousPage(View view);
}

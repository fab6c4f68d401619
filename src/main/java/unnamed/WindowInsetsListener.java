/*
 * Has one abstract method, so a lambda can implement it. InsetsCompatHolder carries the insets in
 * both directions.
 */
package unnamed;

import android.view.View;

/** Given the insets dispatched to a view; returns the insets left for its children. */
public interface WindowInsetsListener {
    InsetsCompatHolder onApplyWindowInsets(View view, InsetsCompatHolder insets);
}

/*
 * Converts platform insets into InsetValues and produces consumed copies; every call converts anew
 * and nothing is cached.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;

/** The platform insets behind an InsetsCompatHolder. */
public final class InsetsImpl {
    public final WindowInsets insets;

    public InsetsImpl(WindowInsets insets) {
        this.insets = insets;
    }

    /** The system window insets. */
    public InsetValues getInsets() {
        Insets system = insets.getSystemWindowInsets();
        // The four ints are copied into a plain value object that the inset listeners compare.
        return new InsetValues(system.left, system.top, system.right, system.bottom);
    }

    /** The insets of the given types (a WindowInsets.Type mask). */
    public InsetValues getInsets(int typeMask) {
        // WindowInsets.getInsets(int) exists only from API 30.
        Insets of = insets.getInsets(typeMask);
        return new InsetValues(of.left, of.top, of.right, of.bottom);
    }

    /** The same insets with the system window insets used up. */
    public InsetsCompatHolder consume() {
        // The platform returns a new WindowInsets and leaves this one unchanged, so the result is
        // wrapped in a new holder.
        return new InsetsCompatHolder(insets.consumeSystemWindowInsets());
    }
}

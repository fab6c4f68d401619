/*
 * Wraps the platform WindowInsets in an InsetsImpl; each side getter builds a fresh InsetValues
 * and reads one field of it.
 */
package unnamed;

import android.view.WindowInsets;

/**
 * Window insets as the inset listeners get them; left() to bottom() are the system window insets.
 * Two holders are equal when their platform insets are.
 */
public final class InsetsCompatHolder {
    /**
     * Public, so callers can also reach the typed insets and consume through it.
     */
    public final InsetsImpl impl;

    public InsetsCompatHolder(WindowInsets insets) {
        this.impl = new InsetsImpl(insets);
    }

    /**
     * Each call allocates a new InsetValues, so reading all four sides makes four of them.
     */
    public int left() {
        return impl.getInsets().left;
    }

    public int top() {
        return impl.getInsets().top;
    }

    public int right() {
        return impl.getInsets().right;
    }

    public int bottom() {
        return impl.getInsets().bottom;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof InsetsCompatHolder && impl.insets.equals(((InsetsCompatHolder) other).impl.insets);
    }

    @Override
    public int hashCode() {
        return impl.insets.hashCode();
    }
}

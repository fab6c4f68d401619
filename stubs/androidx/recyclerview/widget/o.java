package androidx.recyclerview.widget;

import android.view.View;

/**
 * Stand-in for androidx RecyclerView's view holder (shortened library name): a is the item view,
 * c its adapter position, flags its state; flag 8 marks a removed item and 128 an item that the
 * list ignores.
 */
public class o {
    public final View a;
    public int c = -1;
    public int flags;

    public o(View a) {
        this.a = a;
    }

    public void a(int flag) {
        flags |= flag;
    }

    /** Whether the item is removed. */
    public boolean h() {
        return (flags & 8) != 0;
    }

    /** Whether the list ignores the item. */
    public boolean o() {
        return (flags & 128) != 0;
    }

    /** Moves the item's position by offset; the stand-in keeps no separate pre-layout position. */
    public void l(int offset, boolean applyToPreLayout) {
        c += offset;
    }
}

// Stands in for the material library's bottom-sheet behavior (fields under the library's shortened
// names): the inset settings its insets listener reads and writes, and H(), which works the peek
// height out again from them.
package com.google.android.material.bottomsheet;

import android.view.View;

public class BottomSheetBehavior<V extends View> {
    /** Top inset. */
    public int v;
    /** Bottom system-window inset. */
    public int u;
    /** Bottom mandatory-gesture inset. */
    public int l;
    /** Padding bottom, left and right by the system insets. */
    public boolean n;
    public boolean o;
    public boolean p;
    /** Margin left, right and top by the system insets. */
    public boolean r;
    public boolean s;
    public boolean t;
    public int peekHeight;
    /** The peek height with room for the bottom inset or gesture area, whichever is larger. */
    public int effectivePeekHeight;

    public void H() {
        effectivePeekHeight = peekHeight + Math.max(u, l);
    }
}

/*
 * childCount and childAt ask the parent directly, so they see every child, while hiddenViews is
 * kept separately by callers. getChildAt returns null for an index out of range.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * The children of a list view, hidden ones included; hiddenViews holds those that are laid out
 * but hidden from the adapter.
 */
public final class ChildViewRegistry {
    public final ViewGroup parent;
    public final ArrayList<View> hiddenViews = new ArrayList<>();

    public ChildViewRegistry(ViewGroup parent) {
        this.parent = parent;
    }

    public int childCount() {
        return parent.getChildCount();
    }

    public View childAt(int index) {
        return parent.getChildAt(index);
    }
}

/*
 * Frame layout placed in a host view group's overlay to hold ghost views. It accepts children only
 * while attached. When its last child is removed, it takes itself out of the host's overlay,
 * clears the host's tag and marks itself detached.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.transition.R;

import java.util.ArrayList;

public final class GhostViewHolder extends FrameLayout {
    public ViewGroup host;
    public static final int ZERO = 0;
    public boolean attached;

    public GhostViewHolder(Context context) {
        super(context);
    }

    /**
     * The recursion adds the outermost view-group ancestor first: for a view inside B inside A,
     * the list becomes A, B, view.
     */
    public static void collectAncestors(View view, ArrayList<View> views) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup)
            collectAncestors((View) parent, views);
        views.add(view);
    }

    @Override
    public final void onViewAdded(View child) {
        if (this.attached) {
            super.onViewAdded(child);
            return;
        }
        // A detached holder only logs a warning and skips the superclass callback.
        Logger.warn("This GhostViewHolder is detached!");
    }

    @Override
    public final void onViewRemoved(View child) {
        ViewGroup viewGroup = this.host;
        super.onViewRemoved(child);
        // The removed child may still be counted during this callback, so a lone remaining child
        // equal to it also counts as empty.
        if ((this.getChildCount() == 1 && this.getChildAt(ZERO) == child) || this.getChildCount() == ZERO) {
            viewGroup.setTag(R.id.ghost_view_holder, null);
            viewGroup.getOverlay().remove(this);
            this.attached = false;
        }
    }
}

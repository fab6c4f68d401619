package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import unnamed.ChildViewRegistry;

/**
 * Stand-in for androidx RecyclerView: a ViewGroup whose children carry their view holders in their
 * layout params, with the state that the adapter-helper callbacks read and write: a0 is the layout
 * manager told of adapter changes, e the child registry (hidden children included), b the recycler
 * with its cached holders and R0 the layout state; U0 records that items were added or removed and
 * V0 that items changed. Placing the children is the layout manager's work, which the stand-in
 * leaves out.
 */
public class RecyclerView extends ViewGroup {
    public LayoutManager a0;
    public final ChildViewRegistry e = new ChildViewRegistry(this);
    public final l b = new l();
    public final State R0 = new State();
    public boolean U0;
    public boolean V0;

    public RecyclerView(Context context) {
        super(context);
    }

    /** The view holder of a child, or null for a view that no list holds. */
    public static o J(View child) {
        ViewGroup.LayoutParams params = child == null ? null : child.getLayoutParams();
        // Params of another type give null here, whereas the library casts them to LayoutParams
        // and so throws ClassCastException.
        return params instanceof LayoutParams ? ((LayoutParams) params).a : null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    /** Told of adapter changes; each hook does nothing unless a layout manager overrides it. */
    public abstract static class LayoutManager {
        /** count items were added at start. */
        public void f0(int start, int count) {
        }

        /** count items were removed at start. */
        public void i0(int start, int count) {
        }

        /** count items changed at start. */
        public void k0(RecyclerView view, int start, int count) {
        }

        /** The item at from moved to to. */
        public void h0(int from, int to) {
        }
    }

    /** f records that the structure of the list changed since the last layout. */
    public static class State {
        public boolean f;
    }

    /** The layout params of a child: a is its view holder, c that it must be redrawn. */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public o a;
        public boolean c;

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}

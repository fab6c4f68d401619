package androidx.viewpager2.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for androidx ViewPager2: a ViewGroup whose children are its pages, showing one at a
 * time; f0 tells whether the user may page it, and c() moves it to a page.
 */
public class ViewPager2 extends FrameLayout {
    public boolean f0 = true;
    private int currentItem;

    public ViewPager2(Context context) {
        super(context);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Shows page item; a position outside the pages moves to the nearest one. */
    public void c(int item) {
        currentItem = Math.max(0, Math.min(item, getChildCount() - 1));
        for (int index = 0; index < getChildCount(); index++) {
            getChildAt(index).setVisibility(index == currentItem ? View.VISIBLE : View.GONE);
        }
    }
}

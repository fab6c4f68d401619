// Stands in for androidx.viewpager's ViewPager: holds the adapter and current item and tells its
// listeners when either changes.
package androidx.viewpager.widget;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;

import unnamed.OnAdapterChangeListener;
import unnamed.OnPageChangeListener;

public class ViewPager extends FrameLayout {
    private final ArrayList<OnPageChangeListener> pageListeners = new ArrayList<>();
    private final ArrayList<OnAdapterChangeListener> adapterListeners = new ArrayList<>();
    private PagerAdapter adapter;
    private int currentItem;

    public ViewPager(Context context) {
        super(context);
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        pageListeners.add(listener);
    }

    public void addOnAdapterChangeListener(OnAdapterChangeListener listener) {
        adapterListeners.add(listener);
    }

    public void setAdapter(PagerAdapter newAdapter) {
        PagerAdapter oldAdapter = adapter;
        adapter = newAdapter;
        currentItem = 0;
        for (OnAdapterChangeListener listener : new ArrayList<>(adapterListeners)) {
            listener.onAdapterChanged(this, oldAdapter, newAdapter);
        }
    }

    /** Jumps to item with no scroll and tells the page listeners it is selected. */
    public void setCurrentItem(int item) {
        // Unlike the library, item is not clamped to the adapter's pages, no adapter is needed,
        // and listeners hear it even when item is unchanged.
        currentItem = item;
        for (OnPageChangeListener listener : new ArrayList<>(pageListeners)) {
            listener.onPageSelected(item);
        }
    }
}

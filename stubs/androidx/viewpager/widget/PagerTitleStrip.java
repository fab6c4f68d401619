// Stands in for androidx.viewpager's PagerTitleStrip: three titles (previous, current, next) of the
// pager's pages. The members that the strip's page listener uses are public here.
package androidx.viewpager.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PagerTitleStrip extends LinearLayout {
    public ViewPager mPager;
    public float mLastKnownPositionOffset = -1f;
    private int lastKnownCurrentPage = -1;
    private final TextView[] titles = new TextView[3];

    public PagerTitleStrip(Context context) {
        super(context);
        for (int i = 0; i < titles.length; i++) {
            titles[i] = new TextView(context);
            addView(titles[i]);
        }
    }

    public void updateAdapter(PagerAdapter oldAdapter, PagerAdapter newAdapter) {
        // No observer moves to newAdapter here, unlike the library, so its data changes leave the
        // titles stale.
        lastKnownCurrentPage = -1;
        mLastKnownPositionOffset = -1f;
        if (mPager != null) {
            updateText(mPager.getCurrentItem(), newAdapter);
        }
    }

    public void updateText(int currentItem, PagerAdapter adapter) {
        int count = adapter != null ? adapter.getCount() : 0;
        for (int i = 0; i < titles.length; i++) {
            int page = currentItem - 1 + i;
            titles[i].setText(page >= 0 && page < count ? adapter.getPageTitle(page) : null);
        }
        lastKnownCurrentPage = currentItem;
        requestLayout();
    }

    /** Records the scroll offset for layout; a new position first takes that page's titles. */
    public void updateTextPositions(int position, float positionOffset, boolean force) {
        if (position != lastKnownCurrentPage) {
            updateText(position, mPager.getAdapter());
        } else if (!force && positionOffset == mLastKnownPositionOffset) {
            return;
        }
        mLastKnownPositionOffset = positionOffset;
        // The library places the three titles here; this stub only requests a layout.
        requestLayout();
    }
}

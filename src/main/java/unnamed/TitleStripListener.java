/*
 * Keeps a pager title strip in step with its ViewPager by listening to adapter swaps, page
 * scrolling, scroll-state changes and adapter data changes. Scroll callbacks move the titles
 * continuously. Page selection and data changes rebuild the title text from the pager's current
 * item and adapter, then reposition it. The last scroll state is stored so that onPageSelected can
 * skip selections made mid-scroll.
 */
package unnamed;

import android.database.DataSetObserver;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.PagerTitleStrip;
import androidx.viewpager.widget.ViewPager;

public final class TitleStripListener extends DataSetObserver implements OnAdapterChangeListener, OnPageChangeListener {

    public int scrollState;
    public final PagerTitleStrip titleStrip;

    public TitleStripListener(PagerTitleStrip titleStrip) {
        super();
        this.titleStrip = titleStrip;
    }

    @Override
    public final void onAdapterChanged(ViewPager viewPager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
        this.titleStrip.updateAdapter(oldAdapter, newAdapter);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int page = position;
        // Past the halfway point the next page counts as current: position 2 with offset 0.7
        // updates around page 3, while offset 0.3 stays on page 2.
        if((positionOffset) > 0.5F) {
            page = position + 1;
        }

        titleStrip.updateTextPositions(page, positionOffset, false);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        this.scrollState = state;
    }

    @Override
    public final void onPageSelected(int position) {
        // Refreshes only when the pager is idle (state 0); while dragging or settling,
        // onPageScrolled already moves the titles.
        if(this.scrollState == 0) {
            this.titleStrip.updateText(this.titleStrip.mPager.getCurrentItem(), this.titleStrip.mPager.getAdapter());
            float offset = this.titleStrip.mLastKnownPositionOffset;
            // The negated comparison also catches NaN, so both negative and NaN offsets become 0.
            if(!(offset >= 0)) {
                offset = 0.0f;
            }

            this.titleStrip.updateTextPositions(this.titleStrip.mPager.getCurrentItem(), offset, true);
        }
    }

    @Override
    public final void onChanged() {
        // The data set changed, so the titles get the same refresh as onPageSelected, but without
        // the idle check.
        this.titleStrip.updateText(this.titleStrip.mPager.getCurrentItem(), this.titleStrip.mPager.getAdapter());
        float offset = this.titleStrip.mLastKnownPositionOffset;
        if(!(offset >= 0)) {
            offset = 0.0f;
        }

        this.titleStrip.updateTextPositions(this.titleStrip.mPager.getCurrentItem(), offset, true);
    }
}

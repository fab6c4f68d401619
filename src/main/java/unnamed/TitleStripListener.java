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
    public final void onAdapterChanged(ViewPager viewPager, PagerAdapter pagerAdapter, PagerAdapter pagerAdapter2) {
        this.titleStrip.updateAdapter(pagerAdapter, pagerAdapter2);
    }

    /**
     * Past the half-way point the next page is used, e.g. position 3 with offset 0.6 gives 4.
     */
    @Override
    public final void onPageScrolled(int n, float f, int pixels) {
        int n2 = n;
        if((f) > 0.5F) {
            n2 = n + 1;
        }

        titleStrip.updateTextPositions(n2, f, false);
    }

    @Override
    public final void onPageScrollStateChanged(int n) {
        this.scrollState = n;
    }

    @Override
    public final void onPageSelected(int n) {
        // Only when scroll state is 0 (idle); during a scroll onPageScrolled positions the text.
        if(this.scrollState == 0) {
            this.titleStrip.updateText(this.titleStrip.mPager.getCurrentItem(), this.titleStrip.mPager.getAdapter());
            float f = this.titleStrip.mLastKnownPositionOffset;
            // Written as !(f >= 0) so NaN as well as negative offsets fall back to 0.
            if(!(f >= 0)) {
                f = 0.0f;
            }

            this.titleStrip.updateTextPositions(this.titleStrip.mPager.getCurrentItem(), f, true);
        }
    }

    /**
     * Any adapter data change redraws the text for the current item the same way.
     */
    @Override
    public final void onChanged() {
        this.titleStrip.updateText(this.titleStrip.mPager.getCurrentItem(), this.titleStrip.mPager.getAdapter());
        float f = this.titleStrip.mLastKnownPositionOffset;
        if(!(f >= 0)) {
            f = 0.0f;
        }

        this.titleStrip.updateTextPositions(this.titleStrip.mPager.getCurrentItem(), f, true);
    }
}

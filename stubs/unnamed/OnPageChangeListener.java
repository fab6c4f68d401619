// Stands in for ViewPager.OnPageChangeListener (androidx.viewpager).
package unnamed;

public interface OnPageChangeListener {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}

// Stands in for a pager's scroll listener as the merged code spells it (two-argument onPageScrolled).
package unnamed;

public interface PageChangeListener {
    void onPageScrolled(int position, float offset);

    void onPageSelected(int position);

    void onScrollStateChanged(int state);
}

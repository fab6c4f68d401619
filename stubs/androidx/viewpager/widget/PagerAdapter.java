// Stands in for androidx.viewpager's PagerAdapter: page count, titles and data-set observers.
package androidx.viewpager.widget;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

public abstract class PagerAdapter {
    private final DataSetObservable observable = new DataSetObservable();

    public abstract int getCount();

    public CharSequence getPageTitle(int position) {
        return null;
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    /**
     * The library first tells its ViewPager's own observer too; here only registered observers
     * hear.
     */
    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }
}

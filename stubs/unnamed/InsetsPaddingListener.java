// Stands in for the material library's insets listener that also gets the view's initial padding.
package unnamed;

import android.view.View;

public interface InsetsPaddingListener {
    InsetsCompatHolder applyWindowInsets(View view, InsetsCompatHolder insets, PaddingInfo padding);
}

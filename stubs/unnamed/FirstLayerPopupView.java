// Stands in for the consent UI's first-layer popup.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public final class FirstLayerPopupView extends FrameLayout {
    public FirstLayerPopupView(Context context) {
        super(context);
    }
}

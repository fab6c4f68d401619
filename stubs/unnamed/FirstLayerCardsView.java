// Stands in for the consent UI's first-layer column of cards.
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

public final class FirstLayerCardsView extends LinearLayout {
    public FirstLayerCardsView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }
}

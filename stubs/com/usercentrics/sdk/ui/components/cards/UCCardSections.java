// Stands in for the consent UI's column of card sections.
package com.usercentrics.sdk.ui.components.cards;

import android.content.Context;
import android.widget.LinearLayout;

public final class UCCardSections extends LinearLayout {
    public UCCardSections(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }
}

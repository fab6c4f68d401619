// Stands in for the consent UI's link view: a row holding the link's text view.
package com.usercentrics.sdk.ui.components.links;

import android.content.Context;
import android.widget.LinearLayout;

import com.usercentrics.sdk.ui.R;
import com.usercentrics.sdk.ui.components.UCTextView;

public final class UCLink extends LinearLayout {
    public UCLink(Context context) {
        super(context);
        UCTextView text = new UCTextView(context);
        text.setId(R.id.ucLinkText);
        addView(text);
    }
}

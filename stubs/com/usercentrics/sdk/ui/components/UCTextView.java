// Stands in for the consent UI's text view: a platform TextView.
package com.usercentrics.sdk.ui.components;

import android.content.Context;
import android.widget.TextView;

public class UCTextView extends TextView {
    public UCTextView(Context context) {
        super(context);
    }
}

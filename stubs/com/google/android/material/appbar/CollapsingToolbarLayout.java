// Stands in for the material library's collapsing toolbar layout: m0 holds the last window insets
// it keeps.
package com.google.android.material.appbar;

import android.content.Context;
import android.widget.FrameLayout;

import unnamed.InsetsCompatHolder;

public class CollapsingToolbarLayout extends FrameLayout {
    public InsetsCompatHolder m0;

    public CollapsingToolbarLayout(Context context) {
        super(context);
    }
}

// Stands in for the material library's bottom app bar (fields under the library's shortened names):
// Q0/R0/S0 tell whether the bottom, left and right system insets pad it, W0/Y0/X0 hold those
// insets, M0/L0 are its running animations; G() moves the cutout and F() the action menu for the
// new insets.
package com.google.android.material.bottomappbar;

import android.animation.Animator;
import android.content.Context;
import android.widget.FrameLayout;

public class BottomAppBar extends FrameLayout {
    public boolean Q0;
    public boolean R0;
    public boolean S0;
    public int W0;
    public int X0;
    public int Y0;
    public Animator L0;
    public Animator M0;

    public BottomAppBar(Context context) {
        super(context);
    }

    public void G() {
        invalidate();
    }

    public void F() {
        requestLayout();
    }
}

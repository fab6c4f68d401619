package com.google.android.material.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import unnamed.InsetsCompatHolder;

/**
 * Stand-in for material's scrim-insets layout: a FrameLayout that draws a (its scrim) over the
 * inset strips b along its edges; a() is told of new insets and does nothing unless overridden.
 */
public class ScrimInsetsFrameLayout extends FrameLayout {
    public Drawable a;
    public Rect b;

    public ScrimInsetsFrameLayout(Context context) {
        super(context);
    }

    public void a(InsetsCompatHolder insets) {
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (a != null && b != null) {
            int width = getWidth();
            int height = getHeight();
            drawScrim(canvas, 0, 0, width, b.top);
            drawScrim(canvas, 0, height - b.bottom, width, height);
            drawScrim(canvas, 0, b.top, b.left, height - b.bottom);
            drawScrim(canvas, width - b.right, b.top, width, height - b.bottom);
        }
    }

    private void drawScrim(Canvas canvas, int left, int top, int right, int bottom) {
        a.setBounds(left, top, right, bottom);
        a.draw(canvas);
    }
}

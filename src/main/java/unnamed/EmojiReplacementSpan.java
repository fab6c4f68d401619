/*
 * Replaces the spanned text with two characters from qs2's character buffer, drawn in the buffer's
 * typeface and scaled to the paint's line height. getSize reads raw size entries from rasterizer
 * tables, derives scale and the scaled width, and reports the paint's own font metrics. draw then
 * fills any background colour across that width and draws the characters, restoring the paint's
 * typeface, colour and style afterwards. draw relies on width from an earlier getSize call, which
 * the Android text layout makes before drawing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ReplacementSpan;

import java.nio.ByteBuffer;

public final class EmojiReplacementSpan extends ReplacementSpan {
    public final qs2 rasterizer;
    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    /**
     * Stays -1 until getSize stores the scaled width, which draw uses as the right edge of the
     * background rectangle.
     */
    public short width = -1;
    public float scale = 1.0f;
    public TextPaint textPaint;

    public EmojiReplacementSpan(qs2 rasterizer) {
        de3.i(rasterizer, "rasterizer cannot be null");
        this.rasterizer = rasterizer;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int baseline, int bottom,
                           Paint paint) {
        TextPaint bgPaint = null;
        if (charSequence instanceof Spanned) {
            CharacterStyle[] spans = ((Spanned) charSequence).getSpans(start, end, CharacterStyle.class);
            // Other character styles cover this range besides this span, so their effects are
            // merged into a separate paint instead of the caller's.
            if (spans.length != 0 && (spans.length != 1 || spans[0] != this)) {
                bgPaint = textPaint;
                if (bgPaint == null) {
                    // Created once and reused on later draws to avoid allocating a paint per
                    // frame.
                    bgPaint = new TextPaint();
                    textPaint = bgPaint;
                }
                // Copies the caller's paint first so the styles applied next change only this
                // copy.
                bgPaint.set(paint);
                for (CharacterStyle characterStyle : spans) {
                    characterStyle.updateDrawState(bgPaint);
                }
            } else if (paint instanceof TextPaint) {
                bgPaint = (TextPaint) paint;
            }
        } else if (paint instanceof TextPaint) {
            bgPaint = (TextPaint) paint;
        }
        // A bgColor of 0 means no background, so the fill is skipped; otherwise the colour and
        // style are swapped for the fill and put back afterwards.
        if (bgPaint != null && bgPaint.bgColor != 0) {
            float right = (float) width + x;
            int oldColor = bgPaint.getColor();
            Paint.Style oldStyle = bgPaint.getStyle();
            bgPaint.setColor(bgPaint.bgColor);
            bgPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(x, top, right, bottom, bgPaint);
            bgPaint.setStyle(oldStyle);
            bgPaint.setColor(oldColor);
        }
        // getClass on the returned value throws if sc0.a() returns null.
        sc0.a().getClass();
        Paint drawPaint = bgPaint;
        if (drawPaint == null) {
            drawPaint = paint;
        }
        qs2 rasterizer = this.rasterizer;
        ra2 buffer = rasterizer.b;
        Typeface typeface = (Typeface) buffer.d;
        Typeface txtTypeface = drawPaint.getTypeface();
        drawPaint.setTypeface(typeface);
        // Each entry takes two chars in the buffer, so index a selects a pair; for example a = 3
        // starts at char 6.
        int offset = rasterizer.a * 2;
        canvas.drawText((char[]) buffer.b, offset, 2, x, baseline, drawPaint);
        drawPaint.setTypeface(txtTypeface);
    }

    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fmi) {
        Paint.FontMetricsInt fontMetrics = this.fontMetrics;
        paint.getFontMetricsInt(fontMetrics);
        // Line height in pixels; for example ascent -30 and descent 8 give 38.
        float size = Math.abs(fontMetrics.descent - fontMetrics.ascent) * 1.0f;
        qs2 rasterizer = this.rasterizer;

        // Scale the glyph so that the value stored at field 14 matches the font's line height
        rb1 scaleTable = rasterizer.b();
        int scaleVal = scaleTable.a(14);
        scale = size / (scaleVal != 0 ? ((ByteBuffer) scaleTable.d).getShort(scaleVal + scaleTable.a) : (short) 0);

        rb1 gravityTable = rasterizer.b();
        int gravityVal = gravityTable.a(14);
        if (gravityVal != 0) {
            ((ByteBuffer) gravityTable.d).getShort(gravityVal + gravityTable.a);
        }

        rb1 widthTable = rasterizer.b();
        int widthVal = widthTable.a(12);
        // Unscaled width from entry 12, or 0 when that entry is absent.
        width = (short) (widthVal != 0 ? ((ByteBuffer) widthTable.d).getShort(widthVal + widthTable.a) : (short) 0);

        // For example a raw width of 100 with scale 0.5 gives 50.
        width = (short) ((float) width * scale);

        // Reporting the paint's own metrics keeps the line height unchanged by this span.
        if (fmi != null) {
            fmi.ascent = fontMetrics.ascent;
            fmi.descent = fontMetrics.descent;
            fmi.top = fontMetrics.top;
            fmi.bottom = fontMetrics.bottom;
        }
        return width;
    }
}

/*
 * Runs Robolectric tests that each build plain Android views in the application context, drive one
 * helper with them and check what the helper leaves on those views or on its public fields. The
 * tests share nothing but that context, so their order does not matter. Several set fields by
 * hand, such as caps.locale, holder.attached and strip.mPager, to reach states the framework would
 * otherwise have to produce.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.transition.R;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.PagerTitleStrip;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.chip.Chip;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystem;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewHelpersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void allCapsIsSingleLineInItsLocale() {
        AllCapsTransformationMethod caps = new AllCapsTransformationMethod();
        caps.locale = new Locale("tr");
        // Turkish upper-cases i to dotted İ, not I, and the newline must come out as a space, so
        // this one string checks both the locale and the folding to a single line.
        assertEquals("İ X", caps.getTransformation("i\nx", new TextView(context)).toString());
    }

    @Test
    public void dismissRecordsTimeAndHidesPopup() {
        AutoCompleteTextView view = new AutoCompleteTextView(context);
        // Switched on first so the final assertFalse shows the dismissal turned it off, not that
        // it was off already.
        view.setActivated(true);
        DropDownPresenter presenter = new DropDownPresenter(view);
        new AutoCompleteDismissListener(presenter).onDismiss();
        assertTrue(presenter.dismissed);
        // Exact equality means the listener takes the time from the same Robolectric clock this
        // reads, with no time passing in between.
        assertEquals(ShadowSystem.currentTimeMillis(), presenter.dismissedAt);
        assertFalse(view.isActivated());
    }

    @Test
    public void ghostHolderWarnsWhileDetachedAndLeavesHostWhenEmpty() {
        FrameLayout root = new FrameLayout(context);
        FrameLayout host = new FrameLayout(context);
        View leaf = new View(context);
        root.addView(host);
        host.addView(leaf);
        ArrayList<View> chain = new ArrayList<>();
        GhostViewHolder.collectAncestors(leaf, chain);
        assertEquals(Arrays.asList(root, host, leaf), chain);

        GhostViewHolder holder = new GhostViewHolder(context);
        holder.host = host;
        host.getOverlay().add(holder);
        // Host, overlay and tag are wired by hand; the later assertNull checks show that removing
        // the last ghost undoes both the tag and the overlay entry.
        host.setTag(R.id.ghost_view_holder, holder);
        View ghost = new View(context);
        // attached is still false, so this add must log the detached warning that the next line
        // searches ShadowLog for.
        holder.addView(ghost);
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("This GhostViewHolder is detached!")));
        // Set by hand so the removal below runs as for an attached holder; removing its only ghost
        // must set it back to false.
        holder.attached = true;
        holder.removeView(ghost);
        assertNull(host.getTag(R.id.ghost_view_holder));
        assertNull(holder.getParent());
        assertFalse(holder.attached);
    }

    @Test
    public void childrenAlphaReachesCurrentChildren() {
        FrameLayout group = new FrameLayout(context);
        View child = new View(context);
        group.addView(child);
        assertEquals(1f, ChildrenAlphaProperty.CHILDREN_ALPHA.get(group));
        ChildrenAlphaProperty.CHILDREN_ALPHA.set(group, 0.25f);
        // The value must reach a child already in the group, and the getter then reports it back.
        assertEquals(0.25f, child.getAlpha(), 0f);
        assertEquals(0.25f, ChildrenAlphaProperty.CHILDREN_ALPHA.get(group));
    }

    @Test
    public void cornerRadiiTakeLeftColumnFirst() {
        CornerSize bottomLeft = new FixedCornerSize(2f);
        CornerSize topRight = new FixedCornerSize(3f);
        // The left column comes first, so the second argument lands in bottomLeft and the third in
        // topRight, where a row-wise order would swap them.
        CornerRadii radii = new CornerRadii(CornerRadii.ZERO, bottomLeft, topRight, CornerRadii.ZERO);
        assertSame(bottomLeft, radii.bottomLeft);
        assertSame(topRight, radii.topRight);
    }

    @Test
    public void emojiSpanScalesToLineHeightAndDrawsOnBackground() {
        // A metadata table at 16 with its vtable at 0: width (vtable slot 12) 20, height (slot 14) 10.
        ByteBuffer table = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN);
        short[] vtable = {16, 8, 0, 0, 0, 0, 4, 6};
        for (int i = 0; i < vtable.length; i++) {
            table.putShort(2 * i, vtable[i]);
        }
        table.putInt(16, 16).putShort(20, (short) 20).putShort(22, (short) 10);
        // The escape is a surrogate pair, so the one emoji takes two chars; the drawText check
        // below expects the same two.
        ra2 repo = new ra2(new rb1[] {new rb1(table, 16)}, "\uD83D\uDE00".toCharArray(), Typeface.MONOSPACE);
        EmojiReplacementSpan span = new EmojiReplacementSpan(new qs2(0, repo));

        TextPaint paint = new TextPaint();
        paint.setTextSize(40f);
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        int width = span.getSize(paint, "x", 0, 1, null);
        assertEquals((short) (20 * (Math.abs(metrics.descent - metrics.ascent) / 10f)), width);

        SpannableString text = new SpannableString("x");
        text.setSpan(span, 0, 1, 0);
        text.setSpan(new BackgroundColorSpan(Color.RED), 0, 1, 0);
        List<String> calls = new ArrayList<>();
        Canvas canvas = new Canvas() {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint p) {
                calls.add("rect " + (right - left) + " " + p.getColor());
            }

            @Override
            public void drawText(char[] chars, int index, int count, float x, float y, Paint p) {
                calls.add(new String(chars, index, count) + " " + (p.getTypeface() == Typeface.MONOSPACE));
            }
        };
        span.draw(canvas, text, 0, 1, 5f, 0, 30, 40, paint);
        // The red background must come first and be exactly the span's width, followed by the
        // emoji in the repository's monospace typeface.
        assertEquals(Arrays.asList("rect " + (float) width + " " + Color.RED, "\uD83D\uDE00 true"), calls);
        // The shared paint must come back without that typeface, or text drawn after the span
        // would keep it.
        assertFalse(paint.getTypeface() == Typeface.MONOSPACE);
    }

    @Test
    public void typefaceCallbackRefreshesChipOrMarksHolder() {
        Chip chip = new Chip(context);
        chip.setText("old");
        chip.e.text = "new";
        // showText is still unset, so the callback must leave the chip's text as it was.
        new TypefaceCallbackAdapter(chip, 0).onRetrieved(Typeface.DEFAULT, false);
        assertEquals("old", chip.getText().toString());
        chip.e.showText = true;
        new TypefaceCallbackAdapter(chip, 0).onRetrieved(Typeface.DEFAULT, false);
        // Once showText is on, the same callback puts the value from chip.e.text onto the chip.
        assertEquals("new", chip.getText().toString());

        int[] changes = {0};
        StatusListener listener = () -> changes[0]++;
        StatusHolder holder = new StatusHolder(listener);
        TypefaceCallbackAdapter callback = new TypefaceCallbackAdapter(holder, 1);
        callback.onRetrieved(Typeface.DEFAULT, true);
        assertFalse(holder.dirty);
        callback.onRetrieved(Typeface.DEFAULT, false);
        callback.onRetrievalFailed(1);
        assertTrue(holder.dirty);
        // Three callbacks but two listener calls, so one callback did not reach the listener;
        // dirty stayed false after the call whose second argument was true.
        assertEquals(2, changes[0]);
    }

    @Test
    public void titleStripFollowsPagerEvents() {
        ViewPager pager = new ViewPager(context);
        PagerTitleStrip strip = new PagerTitleStrip(context);
        strip.mPager = pager;
        TitleStripListener listener = new TitleStripListener(strip);
        pager.addOnPageChangeListener(listener);
        pager.addOnAdapterChangeListener(listener);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 6;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return "P" + position;
            }
        });
        assertEquals("P0", currentTitle(strip));
        pager.setCurrentItem(1);
        assertEquals("P1", currentTitle(strip));
        assertEquals(0f, strip.mLastKnownPositionOffset, 0f);
        listener.onPageScrolled(3, 0.6f, 0);
        // An offset past one half shows the next page: position 3 with 0.6 gives P4, and with 0.4
        // the title stays at P3.
        assertEquals("P4", currentTitle(strip));
        listener.onPageScrolled(3, 0.4f, 0);
        assertEquals("P3", currentTitle(strip));
        listener.onPageScrollStateChanged(1);
        pager.setCurrentItem(5);
        // After the listener gets state 1 (ViewPager's SCROLL_STATE_DRAGGING), selecting page 5
        // must leave the title at P3.
        assertEquals("P3", currentTitle(strip));
    }

    private static String currentTitle(PagerTitleStrip strip) {
        // PagerTitleStrip adds its previous, current and next text views in that order, so index 1
        // is the current title.
        return ((TextView) strip.getChildAt(1)).getText().toString();
    }
}

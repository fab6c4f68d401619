/*
 * Relays typeface results to a target chosen by kind. Kind 0 treats target as a Chip and re-sets
 * its text, then relayouts and redraws it. Other kinds treat target as a StatusHolder: they mark
 * it dirty and notify the listener from listenerRef, if present.
 */
package unnamed;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

public final class TypefaceCallbackAdapter extends TypefaceCallback {
    public final int kind;
    public final Object target;

    public TypefaceCallbackAdapter(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    private final void ignoreFailure(int reason) {}

    @Override
    public final void onRetrieved(Typeface typeface, boolean synchronous) {
        switch (this.kind) {
            case 0:
                Chip chip = (Chip) this.target;
                ChipSettings chipSettings = chip.e;
                // The text is taken from chipSettings when showText is set; otherwise the chip's
                // current text is set again.
                chip.setText(chipSettings.showText ? chipSettings.text : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // Synchronous deliveries change nothing; only later ones mark the holder dirty and
                // notify.
                if (!synchronous) {
                    StatusHolder statusHolder = (StatusHolder) this.target;
                    statusHolder.dirty = true;
                    // When get() yields null, dirty stays set but nobody is notified.
                    StatusListener statusListener = (StatusListener) statusHolder.listenerRef.get();
                    if (statusListener != null) {
                        statusListener.onStateChanged();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onRetrievalFailed(int reason) {
        // Kind 0 ignores failures; other kinds react to a failure exactly as to an asynchronous
        // success.
        switch (this.kind) {
            case 0:
                return;
            default:
                StatusHolder statusHolder = (StatusHolder) this.target;
                statusHolder.dirty = true;
                StatusListener statusListener = (StatusListener) statusHolder.listenerRef.get();
                if (statusListener != null) {
                    statusListener.onStateChanged();
                    return;
                }
                return;
        }
    }
}

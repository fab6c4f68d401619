package unnamed;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

/**
 * Kind 0 targets a Chip; every other kind targets a StatusHolder.
 */
public final class TypefaceCallbackAdapter extends TypefaceCallback {
    public final int kind;
    public final Object target;

    public TypefaceCallbackAdapter(Object obj, int i) {
        super();
        this.kind = i;
        this.target = obj;
    }

    private final void ignoreFailure(int reason) {}

    @Override
    public final void onRetrieved(Typeface typeface, boolean synchronous) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Re-sets the text, using chipSettings.text when showText is set and the current
                // text otherwise, then requests layout and redraw.
                Chip chip = (Chip) obj;
                ChipSettings chipSettings = chip.e;
                chip.setText(chipSettings.showText ? chipSettings.text : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // Only asynchronous retrievals mark the holder dirty and notify.
                if (!synchronous) {
                    StatusHolder statusHolder = (StatusHolder) obj;
                    statusHolder.dirty = true;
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

    /**
     * Chip targets ignore failures. Other targets mark the holder dirty and notify, as an
     * asynchronous success does. If the listener reference is cleared, only the flag changes.
     */
    @Override
    public final void onRetrievalFailed(int i) {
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

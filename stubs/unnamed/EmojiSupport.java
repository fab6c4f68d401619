package unnamed;

/**
 * Stands in for androidx.emoji2's EmojiCompat singleton (an AAR). The platform's own font draws
 * the emoji, so there is no metadata to load and load() has nothing to do.
 */
public final class EmojiSupport {
    public static volatile EmojiSupport instance;

    public static EmojiSupport get() {
        if (instance == null) {
            throw new IllegalStateException("EmojiCompat is not initialized.");
        }
        return instance;
    }

    /**
     * EmojiCompat's load() throws unless the metadata load strategy is manual; this one never
     * throws and loads nothing.
     */
    public void load() {
    }
}

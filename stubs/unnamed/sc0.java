// Stands in for emoji2's EmojiCompat (shortened name sc0): a() gives the process-wide instance.
package unnamed;

public final class sc0 {
    private static final sc0 INSTANCE = new sc0();

    private sc0() { }

    /**
     * Always returns the same instance here, unlike EmojiCompat.get(), which throws
     * IllegalStateException before EmojiCompat is initialized.
     */
    public static sc0 a() {
        return INSTANCE;
    }
}

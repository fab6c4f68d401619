// Stands in for CameraX's MutableOptionsBundle: an options bundle that takes new values.
package unnamed;

public final class MutableTagBundle extends ImmutableTagBundle {
    public static MutableTagBundle create() {
        return new MutableTagBundle();
    }

    public static MutableTagBundle from(OptionsSource source) {
        MutableTagBundle bundle = new MutableTagBundle();
        for (Object key : source.listOptions()) {
            bundle.insertOption((OptionKey) key, source.getOptionPriority((OptionKey) key), source.retrieveOption((OptionKey) key));
        }
        return bundle;
    }

    /**
     * Always overwrites; CameraX's MutableOptionsBundle resolves clashing priorities and can
     * throw.
     */
    public void insertOption(OptionKey key, int priority, Object value) {
        values.put(key, value);
        priorities.put(key, priority);
    }
}

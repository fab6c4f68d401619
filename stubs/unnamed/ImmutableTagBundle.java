// Stands in for CameraX's OptionsBundle: option values with their priorities, read-only.
package unnamed;

import android.util.ArrayMap;

import java.util.Set;

public class ImmutableTagBundle implements OptionsSource {
    protected final ArrayMap<OptionKey, Object> values = new ArrayMap<>();
    /**
     * Each key keeps one value and one priority; CameraX's OptionsBundle keeps a value for each
     * priority.
     */
    protected final ArrayMap<OptionKey, Integer> priorities = new ArrayMap<>();

    public static ImmutableTagBundle copyOf(OptionsSource source) {
        ImmutableTagBundle copy = new ImmutableTagBundle();
        for (Object key : source.listOptions()) {
            copy.values.put((OptionKey) key, source.retrieveOption((OptionKey) key));
            copy.priorities.put((OptionKey) key, source.getOptionPriority((OptionKey) key));
        }
        return copy;
    }

    @Override
    public Set listOptions() {
        return values.keySet();
    }

    @Override
    public Object retrieveOption(OptionKey key) {
        if (!values.containsKey(key)) {
            throw new IllegalArgumentException("Option does not exist: " + key.id);
        }
        return values.get(key);
    }

    @Override
    public int getOptionPriority(OptionKey key) {
        retrieveOption(key);
        return priorities.get(key);
    }
}

package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stands in for the DataStore library's mutable preferences: their entries and whether they are
 * frozen (handed back to the store).
 */
public final class EditableState {
    public final FrozenFlag frozen;
    private final Map<Object, Object> entries;

    public EditableState(LinkedHashMap<Object, Object> entries, boolean startFrozen) {
        this.entries = entries;
        this.frozen = new FrozenFlag(startFrozen);
    }

    /** A read-only view of the entries. */
    public Map<Object, Object> asMap() {
        return Collections.unmodifiableMap(entries);
    }

    public static final class FrozenFlag {
        public final AtomicBoolean flag;

        FrozenFlag(boolean frozen) {
            this.flag = new AtomicBoolean(frozen);
        }
    }
}

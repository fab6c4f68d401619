// Stands in for CameraX's Config: the keys it holds and each value's priority.
package unnamed;

import java.util.Set;

public interface OptionsSource extends ReadableOptions {
    Set listOptions();

    int getOptionPriority(OptionKey key);
}

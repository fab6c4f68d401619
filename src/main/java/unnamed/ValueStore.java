/*
 * Declares keyed register, unregister and lookup operations; lookup returns a ValueMode for a key
 * and block.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ValueStore extends ExtensionKeys {
    ValueMode lookup(Object key, Function1 block);
    void register(Object key, Function1 block);
    void unregister(Object key);
}

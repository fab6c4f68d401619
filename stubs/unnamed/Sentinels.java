// Stands in for the coroutines library's NULL symbol: the stored form of a null state.
package unnamed;

public final class Sentinels {
    public static final Object NULL = new Object() {
        @Override
        public String toString() {
            return "NULL";
        }
    };

    private Sentinels() {
    }
}

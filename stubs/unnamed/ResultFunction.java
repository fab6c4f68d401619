// Stands in for the camera library's small functions, the role chosen by a kind: kind 29 drops
// its input and gives null (the combined results are not wanted, only their completion).
package unnamed;

import java.util.function.Function;

public final class ResultFunction implements Function<Object, Object> {
    private final int kind;

    public ResultFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        return null;
    }
}

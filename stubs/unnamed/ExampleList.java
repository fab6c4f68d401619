// Stands in for the consent SDK's list of a purpose card's examples (a value type).
package unnamed;

import java.util.List;

public final class ExampleList {
    public final List<String> items;

    public ExampleList(List<String> items) {
        this.items = items;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ExampleList && items.equals(((ExampleList) other).items);
    }

    @Override
    public int hashCode() {
        return items.hashCode();
    }

    @Override
    public String toString() {
        return "Examples(" + items + ")";
    }
}

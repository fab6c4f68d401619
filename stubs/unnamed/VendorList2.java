// Stands in for the consent SDK's list of a purpose card's vendors (a value type).
package unnamed;

import java.util.List;

public final class VendorList2 {
    public final List<String> names;

    public VendorList2(List<String> names) {
        this.names = names;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof VendorList2 && names.equals(((VendorList2) other).names);
    }

    @Override
    public int hashCode() {
        return names.hashCode();
    }

    @Override
    public String toString() {
        return "Vendors(" + names + ")";
    }
}

/*
 * Value type pairing examples with vendors. It compares, hashes and prints field by field.
 */
package unnamed;

public final class PredefinedUIPurposeCardContent extends ResultUtils {
    public final ExampleList examples;
    public final VendorList2 vendors;

    public PredefinedUIPurposeCardContent(ExampleList examples, VendorList2 vendors) {
        this.examples = examples;
        this.vendors = vendors;
    }

    @Override
    public final String toString() {
        return "PredefinedUIPurposeCardContent(examples=" + this.examples + ", vendors=" + this.vendors + ")";
    }

    @Override
    public final int hashCode() {
        // The hash is examples.hashCode()*31 + vendors.hashCode(), built from the same two fields
        // equals compares; a null field throws.
        return this.vendors.hashCode() + (this.examples.hashCode() * 31);
    }

    @Override
    public final boolean equals(Object other) {
        // Same instance is equal at once. Otherwise examples is compared first, then vendors.
        if (this != other) {
            if (other instanceof PredefinedUIPurposeCardContent) {
                PredefinedUIPurposeCardContent predefinedUIPurposeCardContent = (PredefinedUIPurposeCardContent) other;
                if (!this.examples.equals(predefinedUIPurposeCardContent.examples)) {
                    return false;
                }
                return this.vendors.equals(predefinedUIPurposeCardContent.vendors);
            }
            return false;
        }
        return true;
    }
}

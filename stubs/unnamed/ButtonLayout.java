// Stands in for the consent SDK's button layouts of its dialog: layouts of one kind are equal.
package unnamed;

public abstract class ButtonLayout {
    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass();
    }

    @Override
    public int hashCode() {
        return getClass().getName().hashCode();
    }
}

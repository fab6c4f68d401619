// Stands in for the consent SDK's row button layout.
package unnamed;

public final class RowButtonLayout extends ButtonLayout {
}

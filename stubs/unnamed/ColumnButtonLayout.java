// Stands in for the consent SDK's column button layout.
package unnamed;

public final class ColumnButtonLayout extends ButtonLayout {
}

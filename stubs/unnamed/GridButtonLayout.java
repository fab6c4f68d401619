// Stands in for the consent SDK's grid button layout.
package unnamed;

public final class GridButtonLayout extends ButtonLayout {
}

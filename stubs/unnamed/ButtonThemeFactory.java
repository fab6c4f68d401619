// Stands in for the consent SDK's companion object of its button theme (no members are used).
package unnamed;

public final class ButtonThemeFactory {
}

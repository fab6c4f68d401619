// Stands in for the consent SDK's companion object of its toggle theme (no members are used).
package unnamed;

public final class ToggleThemeCompanion {
}

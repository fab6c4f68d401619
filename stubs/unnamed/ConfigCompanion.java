// Stands in for the consent SDK's companion object of its TCF string config (no members are used).
package unnamed;

public final class ConfigCompanion {
}

// Stands in for the consent SDK's companion object of its manager (no members are used).
package unnamed;

public final class UsercentricsManagerCompanion {
}

package unnamed;

/**
 * Stands in for the crypto library's marker of its registered adapters; it has no members.
 */
public interface TinkAdapter {
}

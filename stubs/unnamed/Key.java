package unnamed;

/**
 * Stands in for the crypto library's key: parameters, secret material and id requirement.
 */
public abstract class Key {
}

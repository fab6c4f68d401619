package tiae;

/**
 * Empty class with only the implicit public no-argument constructor.
 */
public class ReservedD {
}

package unnamed;

/**
 * The result of a ValueStore lookup.
 */
public class ValueMode {
}

package unnamed;

/**
 * Base of the game's value records.
 */
public abstract class RecordBase {
}

package unnamed;

/** An entry of a handler list; the list finds entries by their class. */
public interface HandlerEntry {
}

package unnamed;

// Stands in for a lite-runtime field type (shortened name am3); only the type is used.
public interface am3 {
}

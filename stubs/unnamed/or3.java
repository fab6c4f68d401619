package unnamed;

// Stands in for a lite-runtime field type (shortened name or3); only the type is used.
public interface or3 {
}

package unnamed;

/** Stands in for Play Services' API options of APIs that take none of their own. */
public class ApiOptions {
}

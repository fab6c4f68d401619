package unnamed;

/** Stands in for a Play Services API client key (compared by identity). */
public final class ScopeKey {
}

package unnamed;

/** Stands in for the Play Services sign-in API's globals: its client builder and its key. */
public final class ApiGlobals {
    public static final ClientFactory clientFactory = new ClientFactory(4);
    public static final ScopeKey scopeKey = new ScopeKey();
}

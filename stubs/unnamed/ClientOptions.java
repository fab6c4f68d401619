package unnamed;

/** Stands in for the Play Services auth_api client options (passed through to the client only). */
public class ClientOptions {
}

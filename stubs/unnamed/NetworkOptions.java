package unnamed;

/** Stands in for the options of the Play Services network API client (passed through only). */
public class NetworkOptions {
}

package unnamed;

/** Stands in for the options of the Play Services credentials API client (passed through only). */
public class CredentialOptions {
}

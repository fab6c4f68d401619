package unnamed;

/** Stands in for the Play Services sign-in/auth API options; DEFAULT is the options-free instance. */
public class AuthOptions {
    public static final AuthOptions DEFAULT = new AuthOptions();
}

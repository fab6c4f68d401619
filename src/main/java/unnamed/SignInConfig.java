package unnamed;

/** The configuration a sign-in starts with. */
public final class SignInConfig {
}

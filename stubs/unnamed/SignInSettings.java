// Stands in for the sign-in library's client settings (a type only here).
package unnamed;

public interface SignInSettings {
}

// Stands in for the sign-in library's client connection (a type only here).
package unnamed;

public interface SignInConnection {
}

// Stands in for the sign-in library's result holder (a type only here).
package unnamed;

public interface SignInResultHolder {
}

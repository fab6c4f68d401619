// Stands in for the sign-in library's result listener: told the sign-in result, and when it is
// attached.
package unnamed;

public interface DataObserver {
    void onSignInResult(Object result);

    void onAttach();
}

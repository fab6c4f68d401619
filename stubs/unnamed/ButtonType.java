// Stands in for the consent SDK's kinds of dialog button.
package unnamed;

public enum ButtonType {
    ACCEPT_ALL,
    DENY_ALL,
    MORE,
    SAVE
}

// Stands in for the consent UI's layout variants (the SDK's public layout names).
package unnamed;

public enum UiVariant {
    FULL,
    SHEET,
    POPUP_BOTTOM,
    POPUP_CENTER
}

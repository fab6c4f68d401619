// Stands in for the consent SDK's second-layer style settings (only the button layout).
package unnamed;

public final class SecondLayerStyle {
    public final ButtonLayout buttonLayout;

    public SecondLayerStyle(ButtonLayout buttonLayout) {
        this.buttonLayout = buttonLayout;
    }
}

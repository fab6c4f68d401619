// Stands in for the consent SDK's banner settings: texts and the two layers' styles.
package unnamed;

public final class LayoutConfig {
    public final ConsentTexts texts;
    public final FirstLayerStyleSettings firstLayer;
    public final SecondLayerStyle secondLayer;

    public LayoutConfig(ConsentTexts texts, FirstLayerStyleSettings firstLayer, SecondLayerStyle secondLayer) {
        this.texts = texts;
        this.firstLayer = firstLayer;
        this.secondLayer = secondLayer;
    }
}

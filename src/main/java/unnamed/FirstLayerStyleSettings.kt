/*
 * Holds one nullable button layout; equality, hash and text all depend only on that field.
 */
package unnamed

/**
 * First layer style settings; only the button layout is held.
 */
internal class FirstLayerStyleSettings(
    val buttonLayout: ButtonLayout?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FirstLayerStyleSettings) return false

        if (buttonLayout != other.buttonLayout) return false

        return true
    }

    override fun hashCode(): Int {
        // A null layout hashes to 0; otherwise its hash is multiplied by 29791 (31 cubed), so
        // equal layouts still give equal hashes.
        return buttonLayout.hashCode() * 31 * 31 * 31
    }

    override fun toString(): String {
        // Every other style field prints as a fixed null.
        return "FirstLayerStyleSettings(layout=null, headerImage=null, title=null, message=null, buttonLayout=$buttonLayout, backgroundColor=null, cornerRadius=null, overlayColor=null)"
    }
}

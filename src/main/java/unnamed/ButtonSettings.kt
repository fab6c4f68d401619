/*
 * Describes one button's look and type as plain values; caps default to off and the font to the
 * bold system default when not given.
 */
package unnamed

import android.graphics.Typeface

data class ButtonSettings @JvmOverloads constructor(
    val label: String,
    val backgroundColor: Int?,
    val cornerRadius: Int,
    val textColor: Int?,
    val textSizeInSp: Float,
    val isAllCaps: Boolean = false,
    val type: ButtonType,
    val font: Typeface = Typeface.DEFAULT_BOLD
) {

    /**
     * Spells out every property in declaration order, under the name UCButtonSettings rather than
     * the class name.
     */
    override fun toString(): String =
        "UCButtonSettings(label=" + label + ", backgroundColor=" + backgroundColor + ", cornerRadius=" + cornerRadius +
                ", textColor=" + textColor + ", textSizeInSp=" + textSizeInSp + ", isAllCaps=" + isAllCaps +
                ", type=" + type + ", font=" + font + ")"

    companion object
}

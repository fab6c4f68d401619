// Stands in for the receiver of a font that the fonts library loaded, applied on the main thread.
package unnamed

import android.graphics.Typeface

fun interface FontHolder {
    fun applyTypeface(typeface: Typeface)
}

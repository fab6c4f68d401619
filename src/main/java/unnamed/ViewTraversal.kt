/*
 * Flattens a view tree by a recursive pre-order walk.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

object ViewTraversal {
    /** The view and all views under it, parents before their children. */
    @JvmStatic
    fun collectViews(view: View): List<View> {
        val views = ArrayList<View>()
        views.add(view)
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                // Each level builds its own list and the parent copies it in. A group with
                // children A and B, where B holds C, yields [group, A, B, C].
                views.addAll(collectViews(view.getChildAt(i)))
            }
        }
        return views
    }
}

// Stands in for the browser library's Custom Tabs intent builder: a VIEW intent that asks for a Custom
// Tab (the session extra, here without a session), and the tab built from it.
package unnamed

import android.content.Intent
import android.os.Bundle

class TabsIntentBuilder {
    val intent: Intent = Intent(Intent.ACTION_VIEW)
        .putExtras(Bundle().apply { putBinder("android.support.customtabs.extra.SESSION", null) })

    /**
     * Adds no extras, unlike the library's build().
     */
    fun build() = PageCallback(intent)
}

// Stands in for the coroutines library's main-thread dispatcher over an Android Handler.
package unnamed

import android.os.Handler

class MainHandlerContext(val handler: Handler)

// Stands in for the consent SDK's callback holder: callbacks are posted to its thread.
package unnamed

import android.os.Handler

class ConsentCallbacks(val threading: Handler)

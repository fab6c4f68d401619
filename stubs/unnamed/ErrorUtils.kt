// Stands in for the DataStore library's report of a file it cannot use: the error goes to Android's log.
package unnamed

import android.util.Log
import java.io.File

object ErrorUtils {
    @JvmStatic
    fun fileError(file: File, prefix: String, suffix: String) {
        Log.e("DataStore", prefix + file + suffix)
    }
}

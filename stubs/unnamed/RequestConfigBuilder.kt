// Stands in for the analytics tracker's builder of a request connection's settings.
package unnamed

import android.content.Context

class RequestConfigBuilder(val context: Context, val uri: String) {
    var method = 0
    var tlsVersions: Any? = null
    var timeout = 0
    var postPath = ""
    var client: Any? = null
    var cookieJar: Any? = null
    var anonymise = false
    var headers: Map<String, String>? = null
}

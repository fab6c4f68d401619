// Stands in for the analytics tracker's request connection, made from its builder's settings.
package unnamed

class RequestConfig(builder: RequestConfigBuilder) {
    val uri = builder.uri
    val method = builder.method
    val tlsVersions = builder.tlsVersions
    val timeout = builder.timeout
    val postPath = builder.postPath
    val client = builder.client
    val cookieJar = builder.cookieJar
    var anonymise = builder.anonymise
    val headers = builder.headers
}

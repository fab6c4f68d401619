package unnamed

import java.util.Objects
import kotlin.coroutines.cancellation.CancellationException
import kotlin.Result

internal class RequestExecutor(
    private val service: RemoteService,
) {
    /** The consent SDK's logger, where failed requests are reported. */
    val logger = Logger(11)

    suspend fun fetchData(
        userAgent: String,
        requestParams: String,
        joinedResultsAndExtras: String,
        useAppLink: Boolean
    ): Result<ConfigResult> {
        return try {
            // The outcome is read back from the service's fields after this call, so it must
            // finish first.
            service.fetch(
                userAgent,
                requestParams,
                joinedResultsAndExtras,
                useAppLink
            )
            // requireNonNull throws NullPointerException for a null customizerJson or geoLocation,
            // which the Exception handler below turns into a failure.
            Result.success(
                ConfigResult(
                    customizerJson = Objects.requireNonNull(service.customizerJson),
                    geoLocation = Objects.requireNonNull(service.geoLocation),
                    isWV = service.isWV,
                )
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still cancels instead of yielding a failed
            // Result.
            throw e
        } catch (e: Exception) {
            // Any other Exception becomes Result.failure; Errors still propagate.
            Result.failure(e)
        }
    }
}

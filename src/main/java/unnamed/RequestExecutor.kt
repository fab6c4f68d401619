package unnamed

import java.util.Objects
import kotlin.Result

internal class RequestExecutor(
    private val service: RemoteService,
) {
    suspend fun fetchData(
        userAgent: String,
        requestParams: String,
        joinedResultsAndExtras: String,
        useAppLink: Boolean
    ): Result<ConfigResult> {
        return try {
            // fetch must run first because the fields read below are only set by this call.
            service.fetch(
                userAgent,
                requestParams,
                joinedResultsAndExtras,
                useAppLink
            )
            // A null customizerJson or geoLocation throws NullPointerException here, which is
            // returned as a failure.
            Result.success(
                ConfigResult(
                    customizerJson = Objects.requireNonNull(service.customizerJson),
                    geoLocation = Objects.requireNonNull(service.geoLocation),
                    isWV = service.isWV,
                )
            )
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}

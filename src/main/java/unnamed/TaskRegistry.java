package unnamed;

/**
 * The support SDK's push-token registry: it keeps the token it last sent (with the request data
 * sent along) and reports success to the callback.
 */
public final class TaskRegistry {
    public String registeredToken;
    public Object registeredData;

    public void register(String token, Object requestData, boolean flag, MultiTypeHolder callback) {
        registeredToken = token;
        registeredData = requestData;
        callback.onSuccess(null);
    }
}

/*
 * The instance is created when the class loads, and the private constructor stops any holder
 * instance from being made.
 */
package unnamed;

import com.sellerex.titan.NetworkInfo;

/**
 * Holds the one NetworkInfo that the start-up initializer sets up and the engine reads.
 */
public final class NetworkInfoHolder {
    public static final NetworkInfo INSTANCE = new NetworkInfo();

    private NetworkInfoHolder() {
    }
}

package unnamed;

import android.content.Context;
import android.os.Looper;

/**
 * Stands in for the Play Services API client: keeps what its builder made it with (the options,
 * callbacks, service name or bundle come in {@code args}, in the order the builder passed them).
 */
public class Client {
    public final Context context;
    public final Looper looper;
    public final ClientSettings settings;
    public final Object[] args;

    public Client(Context context, Looper looper, ClientSettings settings, Object... args) {
        this.context = context;
        this.looper = looper;
        this.settings = settings;
        this.args = args;
    }
}

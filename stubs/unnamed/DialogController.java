// Stands in for the consent SDK's dialog controller: its executor, and the main-thread dispatcher.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class DialogController {
    public static final class Environment {
        public final Executor dispatcher;

        Environment(Executor dispatcher) {
            this.dispatcher = dispatcher;
        }
    }

    final DialogHost host;
    public final SdkExecutor executor;
    public final Environment environment = new Environment(new Handler(Looper.getMainLooper())::post);

    DialogController(DialogHost host, SdkExecutor executor) {
        this.host = host;
        this.executor = executor;
    }
}

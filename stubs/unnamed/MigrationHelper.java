package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stands in for the support SDK's migration helper: the migration state lives in its own
 * preferences, and its work runs on the SDK's worker.
 */
public final class MigrationHelper {
    public final SharedPreferences preferences;
    public final ExecutorHolder executorHolder;
    public final List<Object> networkClient;

    public MigrationHelper(MultiTypeHolder localStore, Context platform, List<Object> networkClient, Object userManager,
            Worker worker) {
        this.preferences = platform.getSharedPreferences("hs_migration", Context.MODE_PRIVATE);
        this.executorHolder = new ExecutorHolder(new BridgeAdapter((Executor) worker::submit, 0));
        this.networkClient = networkClient;
    }
}

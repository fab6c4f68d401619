package unnamed;

import java.util.List;

/** Stands in for the DataStore library's initializer that runs the given migrations. */
public final class MigrationTask {
    public final List migrations;
    public final Object continuation;
    public final int kind;

    public MigrationTask(List migrations, Object continuation, int kind) {
        this.migrations = migrations;
        this.continuation = continuation;
        this.kind = kind;
    }
}

package unnamed;

import android.content.Intent;

import java.util.Objects;

/** Stands in for the Play Services binding config: which service (action, package) to bind. */
public final class ConnectionKey {
    public final String action;
    public final String packageName;

    public ConnectionKey(String action, String packageName) {
        this.action = action;
        this.packageName = packageName;
    }

    public Intent toIntent() {
        return new Intent(action).setPackage(packageName);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ConnectionKey && Objects.equals(action, ((ConnectionKey) o).action)
                && Objects.equals(packageName, ((ConnectionKey) o).packageName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(action, packageName);
    }

    @Override
    public String toString() {
        return "action=" + action + " package=" + packageName;
    }
}

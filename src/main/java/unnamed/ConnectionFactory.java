/*
 * Creates a Connection for a context, host name and parameters. How the connection is made is left
 * to implementations.
 */
package unnamed;

import android.content.Context;

public interface ConnectionFactory {
    Connection create(Context context, String host, ConnectionParams params);
}

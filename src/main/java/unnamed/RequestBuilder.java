/*
 * Holds mutable request state for one Uri: a listener registry, a retry policy that starts as a
 * fixed policy built with 6, an item list and a counter starting at zero.
 */
package unnamed;

import android.net.Uri;

import java.util.List;

public final class RequestBuilder {
    public final Uri uri;
    public final ListenerRegistry lock;
    public List items;
    public RetryPolicy policy;
    public int count;

    public RequestBuilder(Uri uri) {
        this.lock = new ListenerRegistry();
        this.policy = new FixedRetryPolicy(6);
        this.count = 0;
        this.uri = uri;
    }
}

// Stands in for the consent SDK's task that clears the user session; it gives the new ready status.
package unnamed;

import com.usercentrics.sdk.UsercentricsReadyStatus;

import java.util.concurrent.Callable;

public final class ProducerLambda implements Callable<UsercentricsReadyStatus> {
    private final MediationHolder holder;

    public ProducerLambda(MediationHolder holder, Object continuation, int label) {
        this.holder = holder;
    }

    @Override
    public UsercentricsReadyStatus call() {
        holder.clearSession();
        return holder.readyStatus();
    }
}

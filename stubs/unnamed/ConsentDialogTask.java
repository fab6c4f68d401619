// Stands in for the consent SDK's task that prepares the dialog's content.
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class ConsentDialogTask implements Callable<ScreenRequest> {
    private final DialogController controller;

    public ConsentDialogTask(DialogController controller, Executor dispatcher, Object continuation, int label) {
        this.controller = controller;
    }

    @Override
    public ScreenRequest call() {
        return new ScreenRequest(controller.host.services);
    }
}

package unnamed;

import com.helpshift.activities.HSDebugActivity;

import java.lang.ref.WeakReference;

public final class ActionRunnable implements Runnable {

    public ActionRunnable(DebugActivityOwner owner, int i) {
        super();
        this.kind = i;
        this.owner = owner;
    }

    // fields

    public final int kind;
    public final DebugActivityOwner owner;

    // methods

    @Override
    public final void run() {
        // Kind 0 runs the task held by the owner's weak reference, doing nothing if it was
        // cleared; any other kind opens the debug activity.
        int i = this.kind;
        DebugActivityOwner viewGroup = this.owner;
        switch (i) {
            case 0: {
                HelpshiftTask task = (HelpshiftTask) (((WeakReference) viewGroup.taskRef).get());
                if (task != null) {
                    task.run();
                }
                break;
            }
            default:
                DebugActivityOwner.launchActivity(viewGroup, "Helpshift Debugger", HSDebugActivity.class);
                break;
        }
    }
}

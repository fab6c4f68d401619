/*
 * Runs one of two actions chosen by the kind code given at construction. Kind 0 runs a task the
 * owner holds through a weak reference, and any other kind opens the debug activity through the
 * owner.
 */
package unnamed;

import com.helpshift.activities.HSDebugActivity;

import java.lang.ref.WeakReference;

public final class ActionRunnable implements Runnable {

    public ActionRunnable(DebugActivityOwner owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    // fields

    public final int kind;
    public final DebugActivityOwner owner;

    // methods

    @Override
    public final void run() {
        int kind = this.kind;
        DebugActivityOwner owner = this.owner;
        switch (kind) {
            case 0: {
                // The task may already have been collected, so a null reference skips the run
                // without error.
                HelpshiftTask task = (HelpshiftTask) (((WeakReference) owner.taskRef).get());
                if (task != null) {
                    task.run();
                }
                break;
            }
            default:
                DebugActivityOwner.launchActivity(owner, "Helpshift Debugger", HSDebugActivity.class);
                break;
        }
    }
}

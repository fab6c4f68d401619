package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

/** Stands in for the support SDK's debug overlay view: it holds a task weakly and opens the debugger. */
public class DebugActivityOwner extends FrameLayout {
    public WeakReference<Object> taskRef;

    public DebugActivityOwner(Context context) {
        super(context);
    }

    public static void launchActivity(DebugActivityOwner owner, String title, Class<?> activity) {
        Context context = owner.getContext();
        Intent intent = new Intent(context, activity).putExtra("title", title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

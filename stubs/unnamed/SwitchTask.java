// Stands in for the consent SDK's dialog steps, the step chosen by kind.
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.view.ViewGroup;

import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0 (controller, callback, dispatcher): hands a prepared result to callback on the dispatcher.
 * Kind 1 (-, PagerHolder, SDK instance): takes the user's choice (true accept all, false deny all,
 * null no answer), saves it and reports the result to the PagerHolder.
 * Kind 2 (SDK instance, -, kind-1 step): shows the dialog on the PagerHolder's activity in its
 * button layout: the default as the dialog's own buttons, Grid as a two-column grid, Row in a row,
 * Column in a column.
 */
public final class SwitchTask implements Function1<Object, Object> {
    private final int kind;
    private final Object first;
    private final Object second;
    private final Object third;

    public SwitchTask(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object value) {
        switch (kind) {
            case 0:
                ((Executor) third).execute(() -> ((Function1<Object, Object>) second).invoke(value));
                break;
            case 1:
                PagerHolder pager = (PagerHolder) second;
                pager.onResult.invoke(value == null ? null : ((MediationHolder) third).saveConsents((Boolean) value));
                break;
            default:
                show((SwitchTask) third);
                break;
        }
        return Unit.INSTANCE;
    }

    private static void show(SwitchTask answer) {
        PagerHolder pager = (PagerHolder) answer.second;
        Activity activity = pager.activityRef.get();
        if (activity == null || activity.isFinishing()) {
            answer.invoke(null);
            return;
        }
        ConsentTexts texts = pager.layout.texts;
        ButtonLayout layout = pager.layout.firstLayer.getButtonLayout();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setOnCancelListener(d -> answer.invoke(null));
        if (layout == null) {
            builder.setPositiveButton(texts.acceptAll, (d, which) -> answer.invoke(true))
                    .setNegativeButton(texts.denyAll, (d, which) -> answer.invoke(false));
            builder.show();
            return;
        }
        ViewGroup buttons;
        if (layout instanceof GridButtonLayout) {
            GridLayout grid = new GridLayout(activity);
            grid.setColumnCount(2);
            buttons = grid;
        } else {
            LinearLayout line = new LinearLayout(activity);
            line.setOrientation(layout instanceof ColumnButtonLayout ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
            buttons = line;
        }
        AlertDialog dialog = builder.setView(buttons).create();
        addButton(buttons, texts.acceptAll, dialog, answer, true);
        addButton(buttons, texts.denyAll, dialog, answer, false);
        dialog.show();
    }

    private static void addButton(ViewGroup buttons, String label, AlertDialog dialog, SwitchTask answer, boolean accept) {
        Button button = new Button(buttons.getContext());
        button.setText(label);
        button.setOnClickListener(v -> {
            dialog.dismiss();
            answer.invoke(accept);
        });
        buttons.addView(button);
    }
}

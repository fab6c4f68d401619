// Stands in for the fragment library's DialogFragment (fields under the library's shortened
// names): v tells whether it shows its view in a dialog (on by default), W is that dialog, and
// requireView() gives the view the fragment made.
package androidx.fragment.app;

import android.app.Dialog;
import android.view.View;

public class DialogFragment {
    public boolean v = true;
    public Dialog W;
    public View view;

    public View requireView() {
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView()");
        }
        return view;
    }
}

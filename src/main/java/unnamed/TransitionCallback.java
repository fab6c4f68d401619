/*
 * Callback interface with one method for each transition event: start, end, cancel, pause and
 * resume.
 */
package unnamed;

import androidx.transition.Transition;

public interface TransitionCallback {
    void onTransitionStart(Transition transition);

    void onTransitionEnd(Transition transition);

    void onTransitionCancel(Transition transition);

    void onTransitionPause(Transition transition);

    void onTransitionResume(Transition transition);
}

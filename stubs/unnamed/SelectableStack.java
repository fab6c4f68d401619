// Stands in for the consent UI's TCF stack with the mark its toggle starts from.
package unnamed;

import com.usercentrics.sdk.services.tcf.interfaces.TCFStack;

public final class SelectableStack {
    public final boolean isFlexible;
    public final TCFStack stack;

    public SelectableStack(boolean isFlexible, TCFStack stack) {
        this.isFlexible = isFlexible;
        this.stack = stack;
    }
}

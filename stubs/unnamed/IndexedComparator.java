// Stands in for the consent UI's comparators held under one name; kind 17 orders TCF stacks by id.
package unnamed;

import com.usercentrics.sdk.services.tcf.interfaces.TCFStack;

import java.util.Comparator;

public final class IndexedComparator implements Comparator<TCFStack> {
    public IndexedComparator(int kind) {
    }

    @Override
    public int compare(TCFStack first, TCFStack second) {
        return Integer.compare(first.c, second.c);
    }
}

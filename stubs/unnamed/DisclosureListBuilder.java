// Stands in for the consent SDK's builder of a service's storage-disclosure list: one item per
// disclosure entry, in order.
package unnamed;

import com.usercentrics.sdk.v2.settings.data.ConsentDisclosureObject;

import java.util.ArrayList;

public final class DisclosureListBuilder {
    private final ConsentDisclosureObject disclosure;

    public DisclosureListBuilder(ConsentDisclosureObject disclosure, HelpStrings strings, ConsentUtils utils) {
        this.disclosure = disclosure;
    }

    public ArrayList<Object> build() {
        return new ArrayList<>(disclosure.a);
    }
}

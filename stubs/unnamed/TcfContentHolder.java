// Stands in for the consent UI's holder of the TCF data its second layer shows.
package unnamed;

import com.usercentrics.sdk.services.tcf.interfaces.TCFData;

public final class TcfContentHolder {
    public final TCFData tcfData;

    public TcfContentHolder(TCFData tcfData) {
        this.tcfData = tcfData;
    }
}

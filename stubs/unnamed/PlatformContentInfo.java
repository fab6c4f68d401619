// Stands in for androidx core's content-info wrapper over the platform ContentInfo.
package unnamed;

import android.view.ContentInfo;

public final class PlatformContentInfo {
    public final ContentInfo info;

    public PlatformContentInfo(ContentInfo info) {
        this.info = info;
    }
}

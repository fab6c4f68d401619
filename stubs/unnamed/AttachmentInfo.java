// Stands in for the consent SDK's storage-details link of a section: its title, the disclosure URL
// and the disclosure list.
package unnamed;

import java.util.ArrayList;

public final class AttachmentInfo {
    public final String title;
    public final String url;
    public final ArrayList<?> entries;

    public AttachmentInfo(String title, String url, ArrayList<?> entries) {
        this.title = title;
        this.url = url;
        this.entries = entries;
    }
}

package unnamed;

import android.net.Uri;
import android.os.Bundle;

/**
 * Collects the link, extras and flags that build() turns into a ContentPayload.
 */
public interface CustomTabsBuilder {
   ContentPayload build();

   void setLinkUri(Uri linkUri);

   void setExtras(Bundle extras);

   void setFlags(int flags);
}

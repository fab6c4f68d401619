package unnamed;

import android.net.Uri;
import android.os.Bundle;

/**
 * Collects the data, extras and flags that build() turns into ContentInfoData.
 */
public interface CustomTabsBuilder {
   ContentInfoData build();

   void setData(Uri data);

   void setExtras(Bundle extras);

   void setFlags(int flags);
}

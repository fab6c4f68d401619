/*
 * Orders Size objects by pixel area, smallest first unless descending is set.
 */
package unnamed;

import android.util.Size;

import java.util.Comparator;

public final class AreaComparator implements Comparator {
   public final boolean descending;

   public AreaComparator(boolean descending) {
      this.descending = descending;
   }

   public final int compare(Object first, Object second) {
      Size firstSize = (Size)first;
      Size secondSize = (Size)second;
      // Areas are multiplied as longs so large sizes cannot overflow int; 1920x1080 against
      // 1280x720 gives 2073600 minus 921600, signum 1, flipped to -1 when descending.
      int sign = Long.signum((long)firstSize.getWidth() * (long)firstSize.getHeight() - (long)secondSize.getWidth() * (long)secondSize.getHeight());
      if (this.descending) {
        sign *= -1;
      }
      return sign;
   }
}

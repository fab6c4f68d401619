/*
 * Decides whether a quirk class counts as enabled, from a force-enable set, a force-disable set
 * and a flag that lets quirks the device has be enabled. Both sets are copied at construction.
 * Equality, hashing and the text form cover all three fields.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public final class QuirkSettings {
   public final boolean enabledWhenDeviceHasQuirk;
   public final Set forceDisabledQuirks;
   public final Set forceEnabledQuirks;

   /**
    * Each set is copied, so later changes to the caller's HashSet do not reach these settings; a
    * null set becomes an empty set.
    */
   public QuirkSettings(boolean enabledWhenDeviceHasQuirk, HashSet forceEnabled, HashSet forceDisabled) {
      this.enabledWhenDeviceHasQuirk = enabledWhenDeviceHasQuirk;
      Set copy;
      if (forceEnabled == null) {
         copy = Collections.emptySet();
      } else {
         copy = new HashSet(forceEnabled);
      }

      this.forceEnabledQuirks = copy;
      if (forceDisabled == null) {
         copy = Collections.emptySet();
      } else {
         copy = new HashSet(forceDisabled);
      }

      this.forceDisabledQuirks = copy;
   }

   public final boolean isEnabled(Class quirkClass, boolean deviceHasQuirk) {
      boolean enabled;
      // Force-enable is checked first, so a class in both sets is enabled. Otherwise a quirk is
      // enabled only when it is not force-disabled, the flag is true and the device has it; with
      // the flag false, deviceHasQuirk true still gives false.
      if (this.forceEnabledQuirks.contains(quirkClass)) {
        enabled = true;
      } else if (!this.forceDisabledQuirks.contains(quirkClass) && this.enabledWhenDeviceHasQuirk && deviceHasQuirk) {
        enabled = true;
      } else {
        enabled = false;
      }

      return enabled;
   }

   public final boolean equals(Object other) {
      // A null or non-QuirkSettings argument is unequal before identity is even checked.
      if (!(other instanceof QuirkSettings)) {
         return false;
      } else {
         boolean result = false;
         if (this == other) {
            result = true;
         } else {
            QuirkSettings settings = (QuirkSettings)other;
            if (this.enabledWhenDeviceHasQuirk == settings.enabledWhenDeviceHasQuirk) {
               if (Objects.equals(this.forceEnabledQuirks, settings.forceEnabledQuirks)) {
                  if (Objects.equals(this.forceDisabledQuirks, settings.forceDisabledQuirks)) {
                     result = true;
                  }
               }
            }
         }

         return result;
      }
   }

   /**
    * Hashes the same three fields that equals compares, so equal settings get equal hashes.
    */
   public final int hashCode() {
      return Objects.hash(this.enabledWhenDeviceHasQuirk, this.forceEnabledQuirks, this.forceDisabledQuirks);
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("QuirkSettings{enabledWhenDeviceHasQuirk=");
      builder.append(this.enabledWhenDeviceHasQuirk);
      builder.append(", forceEnabledQuirks=");
      builder.append(this.forceEnabledQuirks);
      builder.append(", forceDisabledQuirks=");
      builder.append(this.forceDisabledQuirks);
      builder.append("}");
      return builder.toString();
   }
}

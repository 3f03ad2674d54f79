/*
 * Motion detection states whose declaration order carries meaning: isSupported is true from
 * AVAILABLE onward and isSetup from OFF onward, so reordering the constants changes both.
 */
package com.welvarel.data;

public enum MDState {
   UNKNOWN,
   AVAILABLE,
   OFF,
   ON,
   MUTED;

   public final boolean isSetup() {
      boolean setup;
      if(this.compareTo(OFF) >= 0) {
         setup = true;
      } else {
         setup = false;
      }

      return setup;
   }

   public final boolean isSupported() {
      boolean supported;
      if(this.compareTo(AVAILABLE) >= 0) {
         supported = true;
      } else {
         supported = false;
      }

      return supported;
   }
}

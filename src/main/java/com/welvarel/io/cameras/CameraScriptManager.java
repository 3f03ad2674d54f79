/*
 * Contract for loading camera scripts, plus a helper that applies Kotlin-style default arguments
 * and a companion singleton with no members.
 */
package com.welvarel.io.cameras;

import rx.Observable;

public interface CameraScriptManager {
   CameraScriptManager.Companion Companion = CameraScriptManager.Companion.$$INSTANCE;

   Observable<Boolean> loadScripts(boolean force);

   public static final class CameraScriptManagerDefaults {
      /**
       * Bit 0 of mask marks forceUpdate as defaulted, so a mask of 1 always loads with force
       * false; any non-null marker throws.
       */
      public static Observable loadScripts(CameraScriptManager scriptManager, boolean forceUpdate, int mask, Object constructor_marker) {
         if(constructor_marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: init");
         } else {
            if((mask & 1) != 0) {
               forceUpdate = false;
            }

            return scriptManager.loadScripts(forceUpdate);
         }
      }
   }

   public static final class Companion {
      static final CameraScriptManager.Companion $$INSTANCE;

      static {
         CameraScriptManager.Companion companion = new CameraScriptManager.Companion();
         $$INSTANCE = companion;
      }

      private Companion() {
      }
   }
}

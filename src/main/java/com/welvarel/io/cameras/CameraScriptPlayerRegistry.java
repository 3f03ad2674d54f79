/*
 * Finds the CameraScriptPlayer provider for a camera model name and returns whatever that provider
 * supplies.
 */
package com.welvarel.io.cameras;

import java.util.Locale;
import java.util.Map;

import javax.inject.Provider;

public final class CameraScriptPlayerRegistry {
   private final Map<String, Provider<CameraScriptPlayer>> players;

   // Players are keyed by lower-case name without dashes
   public CameraScriptPlayer getPlayer(String modelName) {
      // Locale.ENGLISH keeps the lowercasing free of locale rules such as the Turkish dotless i.
      String lowerCase = modelName.toLowerCase(Locale.ENGLISH);
      String key = lowerCase.replace("-", "");
      // Example: Cam-X10 becomes the key camx10. A name with no entry gives a null provider, so
      // get throws NullPointerException.
      Provider<CameraScriptPlayer> provider = this.players.get(key);
      return provider.get();
   }

   CameraScriptPlayerRegistry(Map<String, Provider<CameraScriptPlayer>> players) {
      this.players = players;
   }
}

/*
 * Zero-valued IP and port strings; the private constructor keeps INSTANCE the only object.
 */
package com.welvarel.data;

public final class DiscoveredCameraConstants {
   public static final DiscoveredCameraConstants INSTANCE = new DiscoveredCameraConstants();
   public static final String NO_IP = "0.0.0.0";
   public static final String NO_PORT = "0";

   private DiscoveredCameraConstants() {
   }
}

/*
 * Holds the string keys for the favorites and featured channels; the private constructor leaves
 * INSTANCE as the only object.
 */
package com.welvarel.data;

public final class CameraChannel {
   public static final String FAVORITES_CHANNEL = "FAVORITES_CHANNEL";
   public static final String FEATURED_CHANNEL = "FEATURED_CHANNEL";
   public static final CameraChannel INSTANCE = new CameraChannel();

   private CameraChannel() {
   }
}

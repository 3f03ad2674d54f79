/*
 * Dagger factory that builds a CameraScriptPlayerRegistry from the map of player providers it is
 * given, fetching a new map from the provider on each get.
 */
package com.welvarel.io.cameras;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class CameraScriptPlayerRegistryFactory implements Factory {
   /**
    * The static block sets this to true, so the provider null check never throws.
    */
   private static final boolean $assertionsDisabled;
   private final Provider<Map<String, Provider<CameraScriptPlayer>>> playersProvider;

   @Override
   public Object get() {
      return this.create();
   }

   public CameraScriptPlayerRegistryFactory(Provider<Map<String, Provider<CameraScriptPlayer>>> playersProvider) {
      if(!$assertionsDisabled && playersProvider == null) {
         throw new AssertionError();
      } else {
         this.playersProvider = playersProvider;
      }
   }

   public CameraScriptPlayerRegistry create() {
      // The map is taken from its provider at each create call and handed to the registry as is.
      return new CameraScriptPlayerRegistry(this.playersProvider.get());
   }

   public static Factory<CameraScriptPlayerRegistry> create(Provider<Map<String, Provider<CameraScriptPlayer>>> playersProvider) {
      return new CameraScriptPlayerRegistryFactory(playersProvider);
   }

   static {
      $assertionsDisabled = true;
   }
}

/*
 * Dagger factory that creates a new CameraScriptFinderImpl on each get. Both the script manager
 * and the database are passed as lazy handles, so neither is obtained until the finder first runs
 * a lookup.
 */
package com.welvarel.io.cameras;

import com.welvarel.io.db.Database;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraScriptFinderFactory implements Factory {
   /**
    * The static block sets this to true, so the provider null checks are skipped.
    */
   private static final boolean $assertionsDisabled;
   private final Provider<CameraScriptManager> scriptManagerProvider;
   private final Provider<Database> databaseManagerProvider;

   @Override
   public Object get() {
      return this.create();
   }

   public CameraScriptFinderFactory(Provider<CameraScriptManager> scriptManagerProvider, Provider<Database> databaseManagerProvider) {
      if(!$assertionsDisabled && scriptManagerProvider == null) {
         throw new AssertionError();
      } else {
         this.scriptManagerProvider = scriptManagerProvider;
         if(!$assertionsDisabled && databaseManagerProvider == null) {
            throw new AssertionError();
         } else {
            this.databaseManagerProvider = databaseManagerProvider;
         }
      }
   }

   public CameraScriptFinderImpl create() {
      // Each call wraps the providers in new lazy handles, so memoization is per finder.
      return new CameraScriptFinderImpl(DoubleCheck.lazy(this.scriptManagerProvider), DoubleCheck.lazy(this.databaseManagerProvider));
   }

   public static Factory<CameraScriptFinderImpl> create(Provider<CameraScriptManager> scriptManagerProvider, Provider<Database> databaseManagerProvider) {
      return new CameraScriptFinderFactory(scriptManagerProvider, databaseManagerProvider);
   }

   static {
      $assertionsDisabled = true;
   }
}

/*
 * Dagger factory that builds a new AssetCameraScriptManager on each get. The asset manager and
 * feature flags come straight from their providers, while the database provider is wrapped in a
 * lazy handle. The static create method just bundles the three providers into a factory.
 */
package com.welvarel.io.cameras;

import android.content.res.AssetManager;

import com.welvarel.app.FeatureFlags;
import com.welvarel.io.db.Database;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssetCameraScriptManagerFactory implements Factory {
   /**
    * The static block fixes this at true, so the constructor's null checks never throw and a null
    * provider only fails later, when create calls it.
    */
   private static final boolean $assertionsDisabled;
   private final Provider<AssetManager> assetManagerProvider;
   private final Provider<FeatureFlags> configurationManagerProvider;
   private final Provider<Database> databaseManagerProvider;

   @Override
   public Object get() {
      return this.create();
   }

   public AssetCameraScriptManagerFactory(Provider<AssetManager> assetManagerProvider, Provider<FeatureFlags> configurationManagerProvider, Provider<Database> databaseManagerProvider) {
      if(!$assertionsDisabled && assetManagerProvider == null) {
         throw new AssertionError();
      } else {
         this.assetManagerProvider = assetManagerProvider;
         if(!$assertionsDisabled && configurationManagerProvider == null) {
            throw new AssertionError();
         } else {
            this.configurationManagerProvider = configurationManagerProvider;
            if(!$assertionsDisabled && databaseManagerProvider == null) {
               throw new AssertionError();
            } else {
               this.databaseManagerProvider = databaseManagerProvider;
            }
         }
      }
   }

   public AssetCameraScriptManager create() {
      // DoubleCheck.lazy memoizes, so each manager fetches the Database at most once, and only
      // when it first asks for it.
      return new AssetCameraScriptManager(this.assetManagerProvider.get(), this.configurationManagerProvider.get(), DoubleCheck.lazy(this.databaseManagerProvider));
   }

   public static Factory<AssetCameraScriptManager> create(Provider<AssetManager> assetManagerProvider, Provider<FeatureFlags> configurationManagerProvider, Provider<Database> databaseManagerProvider) {
      return new AssetCameraScriptManagerFactory(assetManagerProvider, configurationManagerProvider, databaseManagerProvider);
   }

   static {
      $assertionsDisabled = true;
   }
}

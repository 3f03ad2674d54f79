/*
 * Dagger factory that creates a fresh CameraService on each get. The HTTP client, the service API
 * and the script finder are taken from their providers at creation time. The IP fetcher and the
 * service manager are wrapped in lazy handles and resolved only when the service first uses them.
 * The static create method packages the five providers into a factory.
 */
package com.welvarel.io.cameras;

import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.io.managers.OwlrServiceManager;
import com.welvarel.io.api.IpFetcher;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class CameraControllerFactory2 implements Factory {
   /**
    * The static block sets this to true, so none of the five null checks in the constructor ever
    * throws.
    */
   private static final boolean $assertionsDisabled;
   private final Provider<OkHttpClient> okHttpClientProvider;
   private final Provider<CameraServiceApi> managerProvider;
   private final Provider<IpFetcher> settingsProvider;
   private final Provider<CameraScriptFinder> scriptFinderProvider;
   private final Provider<OwlrServiceManager> serviceManagerProvider;

   @Override
   public Object get() {
      return this.create();
   }

   public CameraControllerFactory2(Provider<OkHttpClient> okHttpClientProvider, Provider<CameraServiceApi> managerProvider, Provider<IpFetcher> settingsProvider, Provider<CameraScriptFinder> scriptFinderProvider, Provider<OwlrServiceManager> serviceManagerProvider) {
      if(!$assertionsDisabled && okHttpClientProvider == null) {
         throw new AssertionError();
      } else {
         this.okHttpClientProvider = okHttpClientProvider;
         if(!$assertionsDisabled && managerProvider == null) {
            throw new AssertionError();
         } else {
            this.managerProvider = managerProvider;
            if(!$assertionsDisabled && settingsProvider == null) {
               throw new AssertionError();
            } else {
               this.settingsProvider = settingsProvider;
               if(!$assertionsDisabled && scriptFinderProvider == null) {
                  throw new AssertionError();
               } else {
                  this.scriptFinderProvider = scriptFinderProvider;
                  if(!$assertionsDisabled && serviceManagerProvider == null) {
                     throw new AssertionError();
                  } else {
                     this.serviceManagerProvider = serviceManagerProvider;
                  }
               }
            }
         }
      }
   }

   public CameraService create() {
      // The argument order must match the CameraService constructor: client, API, lazy IP fetcher,
      // script finder, lazy service manager. Each lazy handle memoizes the first value it gets.
      return new CameraService(this.okHttpClientProvider.get(), this.managerProvider.get(), DoubleCheck.lazy(this.settingsProvider), this.scriptFinderProvider.get(), DoubleCheck.lazy(this.serviceManagerProvider));
   }

   /**
    * Only stores the providers; no CameraService is built until get or create is called.
    */
   public static Factory<CameraService> create(Provider<OkHttpClient> okHttpClientProvider, Provider<CameraServiceApi> managerProvider, Provider<IpFetcher> settingsProvider, Provider<CameraScriptFinder> scriptFinderProvider, Provider<OwlrServiceManager> serviceManagerProvider) {
      return new CameraControllerFactory2(okHttpClientProvider, managerProvider, settingsProvider, scriptFinderProvider, serviceManagerProvider);
   }

   static {
      $assertionsDisabled = true;
   }
}

/*
 * Builds camera facades for Dagger from six injected providers. The constructor stores the
 * providers, and create() is a static shortcut to that constructor. Each get() call makes a new
 * facade. Four of its dependencies are resolved at once. The network monitor and property resolver
 * are handed over as lazy wrappers, so they are only looked up when the facade first asks for
 * them.
 */
package com.welvarel.io.cameras;

import android.app.Application;
import com.welvarel.discovery.NetworkMonitor;
import com.welvarel.discovery.PropertyResolver;
import com.welvarel.io.managers.CameraServiceApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppCameraServiceFactory implements Factory<CameraFacade> {
 /**
  * Because this is true, every null guard in the constructor is skipped, so a null provider is
  * stored as given and only surfaces when get() or the facade uses it.
  */
 private static final boolean assertionsDisabled = true;

 private final Provider<CameraServiceApi> managerProvider;

 private final Provider<Application> applicationProvider;

 private final Provider<CameraScriptFinder> finderProvider;

 private final Provider<CameraScriptPlayer> playerProvider;

 private final Provider<NetworkMonitor> configProvider;

 private final Provider<PropertyResolver> prefsProvider;

 public AppCameraServiceFactory(
     Provider<CameraServiceApi> managerProvider,
     Provider<Application> applicationProvider,
     Provider<CameraScriptFinder> finderProvider,
     Provider<CameraScriptPlayer> playerProvider,
     Provider<NetworkMonitor> configProvider,
     Provider<PropertyResolver> prefsProvider) {
   if (!assertionsDisabled && managerProvider == null) {
     throw new AssertionError();
   }
   this.managerProvider = managerProvider;
   if (!assertionsDisabled && applicationProvider == null) {
     throw new AssertionError();
   }
   this.applicationProvider = applicationProvider;
   if (!assertionsDisabled && finderProvider == null) {
     throw new AssertionError();
   }
   this.finderProvider = finderProvider;
   if (!assertionsDisabled && playerProvider == null) {
     throw new AssertionError();
   }
   this.playerProvider = playerProvider;
   if (!assertionsDisabled && configProvider == null) {
     throw new AssertionError();
   }
   this.configProvider = configProvider;
   if (!assertionsDisabled && prefsProvider == null) {
     throw new AssertionError();
   }
   this.prefsProvider = prefsProvider;
 }

 @Override
 public CameraFacade get() {
   // DoubleCheck.lazy wraps a provider so its get() runs at most once per wrapper and the value is
   // then cached. New wrappers are made on each call, so facades from separate get() calls each
   // hold their own cached value.
   return new CameraFacade(
       managerProvider.get(), applicationProvider.get(), finderProvider.get(), playerProvider.get(),
       dagger.internal.DoubleCheck.lazy(configProvider), dagger.internal.DoubleCheck.lazy(prefsProvider));
 }

 public static Factory<CameraFacade> create(
     Provider<CameraServiceApi> managerProvider,
     Provider<Application> applicationProvider,
     Provider<CameraScriptFinder> finderProvider,
     Provider<CameraScriptPlayer> playerProvider,
     Provider<NetworkMonitor> configProvider,
     Provider<PropertyResolver> prefsProvider) {
   return new AppCameraServiceFactory(
       managerProvider,
       applicationProvider,
       finderProvider,
       playerProvider,
       configProvider,
       prefsProvider);
 }
}

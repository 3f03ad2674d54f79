/*
 * Kotlin Function0 singleton that builds the FirebaseRemoteConfig used by RemoteConfigManager's
 * lazy property: it takes the shared instance, enables developer mode and loads defaults from the
 * remote_config XML resource.
 */
package com.welvarel.app;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.welvarel.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RemoteConfigInitializer extends Lambda implements Function0 {
 public static final RemoteConfigInitializer INSTANCE;

 static {
  INSTANCE = new RemoteConfigInitializer();
 }

 RemoteConfigInitializer() {
  super(0);
 }

 public final FirebaseRemoteConfig createRemoteConfig() {
  final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
  // Developer mode makes RemoteConfigManager.fetchConfig pass 0 as the cache expiry.
  remoteConfig.setConfigSettings(new FirebaseRemoteConfigSettings.Builder().setDeveloperModeEnabled(true).build());
  remoteConfig.setDefaults(R.xml.remote_config);
  return remoteConfig;
 }

 /**
  * Lets kotlin Lazy call this object as its initializer.
  */
 @Override
 public final Object invoke() {
  return this.createRemoteConfig();
 }
}

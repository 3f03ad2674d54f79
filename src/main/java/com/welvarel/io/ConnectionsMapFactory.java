/*
 * Dagger factory for the map of per-connection request authenticators, delegating to
 * NetworkModule.provideConnectionsMap. That method makes a new empty ConcurrentHashMap, so each
 * get call returns a separate map.
 */
package com.welvarel.io;

import com.welvarel.io.auth.RequestAuthenticator;

import java.util.Map;

public final class ConnectionsMapFactory implements dagger.internal.Factory<Map<String, RequestAuthenticator>> {
  private final NetworkModule module;

  public ConnectionsMapFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Map<String, RequestAuthenticator> get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideConnectionsMap(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<Map<String, RequestAuthenticator>> create(NetworkModule module) {
    return new ConnectionsMapFactory(module);
  }
}

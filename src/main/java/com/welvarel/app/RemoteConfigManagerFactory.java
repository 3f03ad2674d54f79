/*
 * Dagger factory that creates a new RemoteConfigManager on each get call, while create returns one
 * shared factory instance.
 */
package com.welvarel.app;

import dagger.internal.Factory;

public final class RemoteConfigManagerFactory implements Factory<RemoteConfigManager> {
  private static final RemoteConfigManagerFactory INSTANCE = new RemoteConfigManagerFactory();

  @Override
  public RemoteConfigManager get() {
    // No scoping here: every call builds a separate manager with its own lazy config holder.
    return new RemoteConfigManager();
  }

  public static Factory<RemoteConfigManager> create() {
    return INSTANCE;
  }
}

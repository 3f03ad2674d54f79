/*
 * Dagger factory that binds SecureConnectionManager by passing the DefaultSecureConnectionManager
 * from apiProvider through NetworkModule.adaptConfig. A consumer that asks for the interface
 * receives whatever adaptConfig returns for the concrete instance, and that instance is fetched
 * again on every get.
 */
package com.welvarel.io;

import com.welvarel.io.auth.DefaultSecureConnectionManager;
import com.welvarel.io.auth.SecureConnectionManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory<SecureConnectionManager> {
  private final NetworkModule module;
  private final Provider<DefaultSecureConnectionManager> apiProvider;

  public RepositoryFactory(
      NetworkModule module, Provider<DefaultSecureConnectionManager> apiProvider) {
    assert module != null;
    this.module = module;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public SecureConnectionManager get() {
    // checkNotNull turns a null from adaptConfig into a NullPointerException at injection time
    // rather than later at the site where it is used.
    return Preconditions.checkNotNull(
        module.adaptConfig(apiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SecureConnectionManager> create(
      NetworkModule module, Provider<DefaultSecureConnectionManager> apiProvider) {
    return new RepositoryFactory(module, apiProvider);
  }
}

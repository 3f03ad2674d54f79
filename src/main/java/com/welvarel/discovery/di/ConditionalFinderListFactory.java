/*
 * Supplies the injected list of WS finders. Each get() reads the current DiscoveryConfig and
 * passes it to ConditionalFinderListHelper together with a DoubleCheck lazy around the finder
 * provider. The helper puts the finder in the list only when the config's flag allows it, so the
 * finder provider is asked for an instance only in that case.
 */
package com.welvarel.discovery.di;

import com.welvarel.discovery.DiscoveryConfig;
import com.welvarel.discovery2.WsFinder;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class ConditionalFinderListFactory implements Factory<List<? extends WsFinder>> {
  private final Provider<DiscoveryConfig> hardwareStateProvider;

  private final Provider<WsFinder> finderProvider;

  public ConditionalFinderListFactory(
      Provider<DiscoveryConfig> hardwareStateProvider, Provider<WsFinder> finderProvider) {
    assert hardwareStateProvider != null;
    this.hardwareStateProvider = hardwareStateProvider;
    assert finderProvider != null;
    this.finderProvider = finderProvider;
  }

  @Override
  public List<? extends WsFinder> get() {
    return provideFinderList();
  }

  /**
   * Builds a new list on every call. The null check would throw NullPointerException with this
   * message, but the helper shown always returns a list, which may be empty.
   */
  public List<? extends WsFinder> provideFinderList() {
    return Preconditions.checkNotNull(
        ConditionalFinderListHelper.collectIfEnabled(hardwareStateProvider.get(), DoubleCheck.lazy(finderProvider)),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<? extends WsFinder>> create(
      Provider<DiscoveryConfig> hardwareStateProvider, Provider<WsFinder> finderProvider) {
    return new ConditionalFinderListFactory(hardwareStateProvider, finderProvider);
  }
}

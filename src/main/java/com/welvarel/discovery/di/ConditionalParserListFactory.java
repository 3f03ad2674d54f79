/*
 * Supplies the injected list of camera response parsers in the same way the finder list is
 * supplied. Each get() reads the current DiscoveryConfig, wraps the parser provider in a
 * DoubleCheck lazy and lets ConditionalParserListHelper decide whether the parser goes in. The
 * parser provider is asked for an instance only when the helper's flag check passes.
 */
package com.welvarel.discovery.di;

import com.welvarel.discovery.DiscoveryConfig;
import com.welvarel.discovery2.CameraResponseParser;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class ConditionalParserListFactory implements Factory<List<? extends CameraResponseParser>> {
  private final Provider<DiscoveryConfig> hardwareStateProvider;

  private final Provider<CameraResponseParser> parserProvider;

  public ConditionalParserListFactory(
      Provider<DiscoveryConfig> hardwareStateProvider,
      Provider<CameraResponseParser> parserProvider) {
    assert hardwareStateProvider != null;
    this.hardwareStateProvider = hardwareStateProvider;
    assert parserProvider != null;
    this.parserProvider = parserProvider;
  }

  @Override
  public List<? extends CameraResponseParser> get() {
    return provideParserList();
  }

  /**
   * Builds a new list on each call. With the helper shown the null check cannot trip, because
   * collectIfEnabled always returns a list.
   */
  public List<? extends CameraResponseParser> provideParserList() {
    return Preconditions.checkNotNull(
        ConditionalParserListHelper.collectIfEnabled(hardwareStateProvider.get(), DoubleCheck.lazy(parserProvider)),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<? extends CameraResponseParser>> create(
      Provider<DiscoveryConfig> hardwareStateProvider,
      Provider<CameraResponseParser> parserProvider) {
    return new ConditionalParserListFactory(hardwareStateProvider, parserProvider);
  }
}

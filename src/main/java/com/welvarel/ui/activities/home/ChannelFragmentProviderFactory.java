/*
 * Factory for ChannelFragmentProvider: create() always hands out one shared factory, while get()
 * and provide() build a new provider on every call, so any reuse comes from the caller's
 * DoubleCheck wrapper.
 */
package com.welvarel.ui.activities.home;

import dagger.internal.Factory;

public final class ChannelFragmentProviderFactory implements Factory<ChannelFragmentProvider> {
  private static final ChannelFragmentProviderFactory INSTANCE = new ChannelFragmentProviderFactory();

  @Override
  public ChannelFragmentProvider get() {
    return provide();
  }

  public ChannelFragmentProvider provide() {
    return new ChannelFragmentProvider();
  }

  public static Factory<ChannelFragmentProvider> create() {
    return INSTANCE;
  }
}
